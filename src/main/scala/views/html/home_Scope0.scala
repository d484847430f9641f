/*
 * Renders a logged-in user's home page. It shows the shared header, then a table with one row for
 * each configuration of the team, and an add-configuration button at the end. Each row links the
 * configuration's name to its page by id and shows its task, dataset and variant. Rows follow the
 * view model's list, which Store orders by id.
 */
package views.html

import play.twirl.api._
import play.twirl.api.TemplateMagic._

object home_Scope0 {
import scala.collection.JavaConversions._
import models._

/**
 * The logged-in user's home page: the team's configurations, each linked to its page, and a link to
 * add one.
 */
class home extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template1[HomeViewModel,play.twirl.api.HtmlFormat.Appendable] {

  def apply(viewModel: HomeViewModel):play.twirl.api.HtmlFormat.Appendable = {
    _display_ {
      {
// JavaConversions, imported in the scope object, lets the for walk the java.util.List directly. An
// empty list leaves the tbody empty, so the page holds no configuration link, which
// ConfigurationTest checks.
Seq[Any](format.raw("""<!DOCTYPE html>

<html lang="en">
  <body>
    <div class="body">
      """),_display_(header(viewModel)),format.raw("""
      <ol class="breadcrumb">
        <li><a href="/">Open Eval</a></li>
      </ol>
      <table class="table">
        <thead>
          <tr>
            <th>Configuration</th>
            <th>Task</th>
            <th>Dataset</th>
            <th>Task variant</th>
          </tr>
        </thead>
        <tbody>
          """),_display_(for(conf <- viewModel.getConfigurations()) yield {_display_(Seq[Any](format.raw("""
          <tr>
            <td><a href="/configuration?conf="""),_display_(conf.getConfiguration_id()),format.raw("""">"""),_display_(conf.getConfiguration_name()),format.raw("""</a></td>
            <td>"""),_display_(conf.getTask()),format.raw("""</td>
            <td>"""),_display_(conf.getDataset()),format.raw("""</td>
            <td>"""),_display_(conf.getVariant()),format.raw("""</td>
          </tr>
          """)))}),format.raw("""
        </tbody>
      </table>
      <a href="/addConfiguration" class="btn btn-default">Add Configuration</a>
    </div>
  </body>
</html>
"""))
      }
    }
  }

  // render and f give the same output as apply, for callers that want a method or a function
  // value.
  def render(viewModel:HomeViewModel): play.twirl.api.HtmlFormat.Appendable = apply(viewModel)

  def f:((HomeViewModel) => play.twirl.api.HtmlFormat.Appendable) = (viewModel) => apply(viewModel)

  def ref: this.type = this

}

}

/**
 * This single instance is what Application.index calls as views.html.home.
 */
object home extends home_Scope0.home
