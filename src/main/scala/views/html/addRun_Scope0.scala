/*
 * Renders the form for a new run of one configuration. apply writes the shared header, a
 * breadcrumb leading back to the home page and to the configuration, and a form whose hidden conf
 * field carries the configuration id. The form posts conf, url, author, repo and comment to
 * /startRun, the same names that Runs.startRun reads with fields.
 */
package views.html

import play.twirl.api._
import play.twirl.api.TemplateMagic._

object addRun_Scope0 {
import models._

/**
 * The run form of a configuration: the URL of the solver web service, and who ran it, its code link
 * and a comment for the record. It posts them with the configuration's id to /startRun.
 */
class addRun extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template1[AddRunViewModel,play.twirl.api.HtmlFormat.Appendable] {

  def apply(viewModel: AddRunViewModel):play.twirl.api.HtmlFormat.Appendable = {
    _display_ {
      {
// Values from the view model go through _display_, which escapes them as HTML. The fixed markup
// goes through format.raw unchanged. The comment textarea joins the form through its form
// attribute, runform.
Seq[Any](format.raw("""<!DOCTYPE html>

<html lang="en">
  <body>
    <div class="body">
      """),_display_(header(viewModel)),format.raw("""
      <ol class="breadcrumb">
        <li><a href="/">Open Eval</a></li>
        <li><a href="/configuration?conf="""),_display_(viewModel.getConfiguration().getConfiguration_id()),format.raw("""">
          Configuration """),_display_(viewModel.getConfiguration().getConfiguration_name()),format.raw("""
        </a></li>
        <li><a href="/addRun?conf="""),_display_(viewModel.getConfiguration().getConfiguration_id()),format.raw("""">New run</a></li>
      </ol>
      <form action="/startRun" method="post" id="runform">
        <input type="hidden" name="conf" value=""""),_display_(viewModel.getConfiguration().getConfiguration_id()),format.raw("""">
        <table class="table" style="width: 40%;">
          <tbody>
            <tr>
              <td>Solver URL:</td>
              <td><input type="text" name="url" placeholder="http://localhost:8081/"></td>
            </tr>
            <tr>
              <td>Author:</td>
              <td><input type="text" name="author"></td>
            </tr>
            <tr>
              <td>Code link:</td>
              <td><input type="text" name="repo"></td>
            </tr>
            <tr>
              <td>Comment:</td>
              <td><textarea name="comment" form="runform"></textarea></td>
            </tr>
          </tbody>
        </table>
        <button class="btn btn-default">Start run</button>
      </form>
    </div>
  </body>
</html>
"""))
      }
    }
  }

  // render and f give the same output as apply, as a method and as a function value.
  def render(viewModel:AddRunViewModel): play.twirl.api.HtmlFormat.Appendable = apply(viewModel)

  // f lets callers pass the template wherever a function from AddRunViewModel to HTML is expected.
  def f:((AddRunViewModel) => play.twirl.api.HtmlFormat.Appendable) = (viewModel) => apply(viewModel)

  def ref: this.type = this

}

}

/**
 * This single instance is what controllers call as views.html.addRun.
 */
object addRun extends addRun_Scope0.addRun
