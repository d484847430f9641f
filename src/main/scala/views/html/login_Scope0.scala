/*
 * Renders the login page as HTML from a LoginViewModel, with one form to create a user and one to
 * log in as an existing one. apply builds a sequence of raw markup pieces and view-model values,
 * and _display_ joins them into one HtmlFormat result. Values passed to _display_ are
 * HTML-escaped, while the team name placed inside the script goes through jsStringContent instead.
 * A script selects the view model's team in the dropdown once the document is ready. The object at
 * the end is the instance that callers use.
 */
package views.html

import play.twirl.api._

object login_Scope0 {
import play.api.templates.PlayMagic._
import models._
import scala.collection.JavaConversions._
import scala.language._

/**
 * Template class with a single LoginViewModel parameter; render, f and ref all lead back to apply.
 */
class login extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template1[LoginViewModel,play.twirl.api.HtmlFormat.Appendable] {

  private def jsStringContent(value: Any): play.twirl.api.HtmlFormat.Appendable =
    // A null team name gives an empty string, so the length check in the script fails and the
    // select keeps its first option.
    if (value == null) format.raw("")
    else format.raw(play.twirl.api.JavaScriptFormat.escape(value.toString).body.replace("<", "\\u003C"))

  /**
   * Both forms post to relative actions, addUser and loginUser. Only the usernames are written
   * back into inputs, so password fields always start empty. Each team name is used as both the
   * value and the text of its option.
   */
  def apply(viewModel: LoginViewModel):play.twirl.api.HtmlFormat.Appendable = {
    // _display_ flattens the sequence, including the nested sequence produced for the options,
    // into one Appendable in the order given.
    _display_ {
      {


// Plain values passed to _display_ are HTML-escaped by HtmlFormat, so usernames and team names can
// sit in attribute values and option text.
Seq[Any](format.raw("""

"""),format.raw("""<html>
  <head>
    <script src="https://ajax.googleapis.com/ajax/libs/jquery/1.12.0/jquery.min.js"></script>
    <script src="https://maxcdn.bootstrapcdn.com/bootstrap/3.3.6/js/bootstrap.min.js"></script>
  </head>
  <body>
    <div class="body">
      """),_display_(header(viewModel)),format.raw("""
      """),format.raw("""<ol class="breadcrumb">
        <li><a href="/">Open Eval</a></li>
        <li><a href="/login">Login</a></li>
      </ol>
      <font color="red">"""),_display_(viewModel.getErrorMessage()),format.raw("""</font>
      <form action="addUser" method="post" id="signupform">
        <h3>Create new user</h3>
        <table class="table" width="50%">
          <tbody>
            <tr>
              <td><b>Username</b></td>
              <td><input type="text" name="username" value=""""),_display_(viewModel.getUsername()),format.raw(""""></input></td>
            </tr>
            <tr>
              <td><b>Password</b></td>
              <td><input type="password" name="password"></input></td>
            </tr>
            <tr>
              <td><b>Verify Password</b></td>
              <td><input type="password" name="verify"></input></td>
            </tr>
            <tr>
              <td><b>Team</b></td>
              <td>
                <select name="teamName" id="teamName">
                  """),_display_(for(teamName <- viewModel.getTeamNames()) yield {_display_(Seq(format.raw("""
                    """),format.raw("""<option value=""""),_display_(teamName),format.raw("""">"""),_display_(teamName),format.raw("""</option>
                  """)))}),format.raw("""
                """),format.raw("""</select>
              </td>
            </tr>
            <tr>
              <td><b>Team Password</b></td>
              <td><input type="password" name="teamPassword"></input></td>
            </tr>
          </tbody>
        </table>
        <button class="btn btn-default">Create User</button>
      </form>
      <hr/>
      <form action="loginUser" method="post" id="signupform">
        <h3>Login as existing user</h3>
        <table class="table" width="50%">
          <tbody>
            <tr>
              <td><b>Username</b></td>
              <td><input type="text" name="loginUsername" value=""""),_display_(viewModel.getLoginUsername()),format.raw(""""></input></td>
            </tr>
            <tr>
              <td><b>Password</b></td>
              <td><input type="password" name="loginPassword"></input></td>
            </tr>
          </tbody>
        </table>
        <button class="btn btn-default">Login</button>
      </form>
    </div>
    <script type="text/javascript">
      $(document).ready(function() """),format.raw("""{"""),format.raw("""
        """),format.raw("""$('#logoutspan').hide();
        if (""""),_display_(jsStringContent(viewModel.getTeamName())),format.raw("""".length > 0) """),format.raw("""{"""),format.raw("""
          """),format.raw("""$("#teamName").val(""""),_display_(jsStringContent(viewModel.getTeamName())),format.raw("""");
        """),format.raw("""}"""),format.raw("""
      """),format.raw("""}"""),format.raw(""");
    </script>
  </body>
</html>"""))
      }
    }
  }

  // Template1 requires render; it gives the same output as apply.
  def render(viewModel:LoginViewModel): play.twirl.api.HtmlFormat.Appendable = apply(viewModel)

  // Function form of apply for callers that take the template as a value.
  def f:((LoginViewModel) => play.twirl.api.HtmlFormat.Appendable) = (viewModel) => apply(viewModel)

  // Returns this same instance.
  def ref: this.type = this

}


}

/**
 * Singleton through which callers render the page, e.g. login(viewModel), which runs apply.
 */
object login extends login_Scope0.login
