/*
 * Renders the welcome page as HTML. A call to apply joins a sequence of raw text pieces and one
 * stylesheet URL from the reverse router into an HtmlFormat.Appendable. render and f both pass
 * their argument on to apply, and the welcome object at the end gives callers one shared instance
 * to call with a WelcomeViewModel. The page loads Bootstrap and a web font from public hosts,
 * draws a centred animated title with inline CSS, and links to the login path. The class declares
 * no fields, so one instance can be reused across calls.
 */
package views.html

import play.twirl.api.TwirlFeatureImports._
import play.twirl.api.TwirlHelperImports._
import play.twirl.api.BaseScalaTemplate
import play.twirl.api.Format
import models._
import controllers._
import play.mvc.Http.Context.Implicit._

/**
 * Wraps the template class so the PlayMagic import applies only to code inside this scope.
 */
object welcome_Scope0 {
import play.api.templates.PlayMagic._

/**
 * HtmlFormat is passed to the base class, which ties format.raw and _display_ to HTML output.
 * Template1 fixes the shape of the entry points to one WelcomeViewModel argument.
 */
class welcome extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template1[WelcomeViewModel,play.twirl.api.HtmlFormat.Appendable] {

  /**
   * Builds the whole page on each call.
   */
  def apply(viewModel: WelcomeViewModel):play.twirl.api.HtmlFormat.Appendable = {
    // Joins the pieces in the Seq below, in order, into one Appendable.
    _display_ {
      {

Seq[Any](format.raw("""

"""),format.raw("""<!DOCTYPE html>

<html lang="en">
  <head>
    <link rel="stylesheet" href="https://maxcdn.bootstrapcdn.com/bootstrap/3.3.6/css/bootstrap.min.css">
    <style type="text/css">
      @import url(https://fonts.googleapis.com/css?family=Open+Sans:700);
      html,
      body """),format.raw("""{"""),format.raw("""
        """),format.raw("""height: 100%;
        margin: 0 0 0 0;
      """),format.raw("""}"""),format.raw("""
      """),format.raw("""body """),format.raw("""{"""),format.raw("""
        """),format.raw("""overflow: hidden;
      """),format.raw("""}"""),format.raw("""
      """),format.raw(""".hoja """),format.raw("""{"""),format.raw("""
        """),format.raw("""color: #6c6c62;
        position: absolute;
        top: 50%;
        left: 50%;
        margin-left: -140px;
        margin-top: -140px;
        width: 280px;
        height: 280px;
        text-align: center;
        font-family: 'Open Sans', sans-serif;
        font-size: 35px;
        line-height: 280px;
        -webkit-font-smoothing: antialiased;
      """),format.raw("""}"""),format.raw("""
      """),format.raw(""".hoja:after,
      .hoja:before """),format.raw("""{"""),format.raw("""
        """),format.raw("""content: "";
        border-radius: 100%;
        position: absolute;
        top: 0;
        left: 0;
        width: 100%;
        height: 100%;
        -webkit-transform-origin: center center;
                transform-origin: center center;
      """),format.raw("""}"""),format.raw("""
      """),format.raw(""".hoja:after """),format.raw("""{"""),format.raw("""
        """),format.raw("""box-shadow: inset 0 17.5px 0 rgba(250, 250, 0, 0.6), inset 17.5px 0 0 rgba(250, 200, 0, 0.6), inset 0 -17.5px 0 rgba(250, 150, 0, 0.6), inset -17.5px 0 0 rgba(250, 100, 0, 0.6);
        -webkit-animation: rotar 2s -0.5s linear infinite;
                animation: rotar 2s -0.5s linear infinite;
      """),format.raw("""}"""),format.raw("""
      """),format.raw(""".hoja:before """),format.raw("""{"""),format.raw("""
        """),format.raw("""box-shadow: inset 0 17.5px 0 rgba(0, 250, 250, 0.6), inset 17.5px 0 0 rgba(0, 200, 200, 0.6), inset 0 -17.5px 0 rgba(0, 150, 200, 0.6), inset -17.5px 0 0 rgba(0, 200, 250, 0.6);
        -webkit-animation: rotarIz 2s -0.5s linear infinite;
                animation: rotarIz 2s -0.5s linear infinite;
      """),format.raw("""}"""),format.raw("""
      """),format.raw("""@-webkit-keyframes rotar """),format.raw("""{"""),format.raw("""
        """),format.raw("""0% """),format.raw("""{"""),format.raw("""
          """),format.raw("""-webkit-transform: rotateZ(0deg) scaleX(1) scaleY(1);
                  transform: rotateZ(0deg) scaleX(1) scaleY(1);
        """),format.raw("""}"""),format.raw("""
        """),format.raw("""50% """),format.raw("""{"""),format.raw("""
          """),format.raw("""-webkit-transform: rotateZ(180deg) scaleX(0.82) scaleY(0.95);
                  transform: rotateZ(180deg) scaleX(0.82) scaleY(0.95);
        """),format.raw("""}"""),format.raw("""
        """),format.raw("""100% """),format.raw("""{"""),format.raw("""
          """),format.raw("""-webkit-transform: rotateZ(360deg) scaleX(1) scaleY(1);
                  transform: rotateZ(360deg) scaleX(1) scaleY(1);
        """),format.raw("""}"""),format.raw("""
      """),format.raw("""}"""),format.raw("""
      """),format.raw("""@keyframes rotar """),format.raw("""{"""),format.raw("""
        """),format.raw("""0% """),format.raw("""{"""),format.raw("""
          """),format.raw("""-webkit-transform: rotateZ(0deg) scaleX(1) scaleY(1);
                  transform: rotateZ(0deg) scaleX(1) scaleY(1);
        """),format.raw("""}"""),format.raw("""
        """),format.raw("""50% """),format.raw("""{"""),format.raw("""
          """),format.raw("""-webkit-transform: rotateZ(180deg) scaleX(0.82) scaleY(0.95);
                  transform: rotateZ(180deg) scaleX(0.82) scaleY(0.95);
        """),format.raw("""}"""),format.raw("""
        """),format.raw("""100% """),format.raw("""{"""),format.raw("""
          """),format.raw("""-webkit-transform: rotateZ(360deg) scaleX(1) scaleY(1);
                  transform: rotateZ(360deg) scaleX(1) scaleY(1);
        """),format.raw("""}"""),format.raw("""
      """),format.raw("""}"""),format.raw("""
      """),format.raw("""@-webkit-keyframes rotarIz """),format.raw("""{"""),format.raw("""
        """),format.raw("""0% """),format.raw("""{"""),format.raw("""
          """),format.raw("""-webkit-transform: rotateZ(0deg) scaleX(1) scaleY(1);
                  transform: rotateZ(0deg) scaleX(1) scaleY(1);
        """),format.raw("""}"""),format.raw("""
        """),format.raw("""50% """),format.raw("""{"""),format.raw("""
          """),format.raw("""-webkit-transform: rotateZ(-180deg) scaleX(0.95) scaleY(0.85);
                  transform: rotateZ(-180deg) scaleX(0.95) scaleY(0.85);
        """),format.raw("""}"""),format.raw("""
        """),format.raw("""100% """),format.raw("""{"""),format.raw("""
          """),format.raw("""-webkit-transform: rotateZ(-360deg) scaleX(1) scaleY(1);
                  transform: rotateZ(-360deg) scaleX(1) scaleY(1);
        """),format.raw("""}"""),format.raw("""
      """),format.raw("""}"""),format.raw("""
      """),format.raw("""@keyframes rotarIz """),format.raw("""{"""),format.raw("""
        """),format.raw("""0% """),format.raw("""{"""),format.raw("""
          """),format.raw("""-webkit-transform: rotateZ(0deg) scaleX(1) scaleY(1);
                  transform: rotateZ(0deg) scaleX(1) scaleY(1);
        """),format.raw("""}"""),format.raw("""
        """),format.raw("""50% """),format.raw("""{"""),format.raw("""
          """),format.raw("""-webkit-transform: rotateZ(-180deg) scaleX(0.95) scaleY(0.85);
                  transform: rotateZ(-180deg) scaleX(0.95) scaleY(0.85);
        """),format.raw("""}"""),format.raw("""
        """),format.raw("""100% """),format.raw("""{"""),format.raw("""
          """),format.raw("""-webkit-transform: rotateZ(-360deg) scaleX(1) scaleY(1);
                  transform: rotateZ(-360deg) scaleX(1) scaleY(1);
        """),format.raw("""}"""),format.raw("""
      """),format.raw("""}"""),format.raw("""
    """),format.raw("""</style>
    <link rel="stylesheet" media="screen" href=""""),_display_(routes.Assets.versioned("stylesheets/welcome.css")),format.raw("""">
  </head>
  <body>
    <p id="explain">OpenEval is an open source evaluation framework that is meant for teams.
      A team can create a configuration of a task, task variant and dataset. The site will keep
      track of your run history, allowing for easy run comparison and collaboration. Get started
      by logging in ny creating an account below<p>
    <div class="hoja">OPEN-EVAL<br></div>
    <a href="/login" class="btn btn-default" id="loginButton">
      <span id="getStarted">Get Started</span>
    </a>
  </body>
</html>"""))
      }
    }
  }

  // The Template1 entry point. It returns exactly what apply returns for the same view model.
  def render(viewModel:WelcomeViewModel): play.twirl.api.HtmlFormat.Appendable = apply(viewModel)

  // Gives the template as a function value, so it can be passed where a WelcomeViewModel =>
  // Appendable is expected. Each call still goes through apply.
  def f:((WelcomeViewModel) => play.twirl.api.HtmlFormat.Appendable) = (viewModel) => apply(viewModel)

  // Returns this same instance, typed as its singleton type.
  def ref: this.type = this

}


}

/**
 * The shared instance behind views.html.welcome, so callers can write welcome(viewModel) without
 * creating a template.
 */
object welcome extends welcome_Scope0.welcome
