package views.html

import play.twirl.api._
import play.twirl.api.TemplateMagic._

object header_Scope0 {
import models._

/**
 * The bar at the top of every page but the welcome page. The login page hides #logoutspan, so the
 * user's name and the Logout link show only where a user is logged in.
 */
class header extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template1[ViewModel,play.twirl.api.HtmlFormat.Appendable] {

  def apply(viewModel: ViewModel):play.twirl.api.HtmlFormat.Appendable = {
    _display_ {
      {
Seq[Any](format.raw("""<link rel="stylesheet" href="https://maxcdn.bootstrapcdn.com/bootstrap/3.3.6/css/bootstrap.min.css">
<nav class="navbar navbar-default">
  <div class="container-fluid">
    <a class="navbar-brand" href="/">Open Eval</a>
    <a class="btn btn-default navbar-btn" href="/addConfiguration">Add Configuration</a>
    <span id="logoutspan" class="navbar-text navbar-right">
      """),_display_(viewModel.getUser()),format.raw("""
      <a href="/logout">Logout</a>
    </span>
  </div>
</nav>
"""))
      }
    }
  }

  def render(viewModel:ViewModel): play.twirl.api.HtmlFormat.Appendable = apply(viewModel)

  def f:((ViewModel) => play.twirl.api.HtmlFormat.Appendable) = (viewModel) => apply(viewModel)

  def ref: this.type = this

}

}

object header extends header_Scope0.header
