/*
 * Renders the Add Configuration page as one HTML value built from an AddConfigurationViewModel.
 * apply writes two JavaScript objects from the view model's task-variant and dataset maps, then
 * the page header, then a form that posts name, description, task, dataset and task-variant fields
 * to submitConfiguration. The Task select's onchange runs the inline alter_task script, which
 * replaces the options of the Dataset and Task variant selects with the strings stored under the
 * chosen task. render and f only forward to apply, and the top-level addConfiguration object is
 * the instance callers reach.
 */
package views.html

import play.twirl.api._
import play.twirl.api.TemplateMagic._

import scala.collection.JavaConversions._

/**
 * Wraps the template class so that the models import, which brings AddConfigurationViewModel into
 * scope, applies only inside this object and not to the rest of the views.html package.
 */
object addConfiguration_Scope0 {
import models._

/**
 * Extending HtmlFormat means every _display_ of a value is HTML-escaped. Template1 fixes the
 * single AddConfigurationViewModel parameter.
 */
class addConfiguration extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template1[AddConfigurationViewModel,play.twirl.api.HtmlFormat.Appendable] {

  /**
   * Builds the configuration form: a Task select, plus Dataset and Task variant selects whose
   * options the page script swaps when the task changes.
   */
  def apply/*2.2*/(viewModel: AddConfigurationViewModel):play.twirl.api.HtmlFormat.Appendable = {
    // Everything the page emits is one Seq. The format.raw pieces go out verbatim, while each
    // _display_ of a view-model value (map keys, list items, task names) is escaped, and each
    // for-yield loop yields its own nested Seq that the outer _display_ flattens in order. The
    // Task options are written in getTasks order, and alter_task indexes the select's children by
    // selectedIndex, so index 2 is the third task, and that option's text picks the tvs and ds
    // entries. Until a change event fires, the Dataset and Task variant selects hold the lists
    // stored under "Part of Speech Tagging" in the two maps, whichever task is listed first.
    _display_ {
      {

// The script's tvs and ds objects are keyed by task name. Each value is one JS string of option
// tags joined with '+', ending in ' '. A task with lists ["a","b"] gives ' <option
// value="a">a</option>'+' <option value="b">b</option>'+' ', and an empty list gives just ' '.
// alter_task looks up both objects by the selected option's innerHTML, so these keys must equal
// the text of the Task options below.
Seq[Any](format.raw/*1.39*/("""

"""),format.raw/*7.1*/("""<!DOCTYPE html>

<html lang="en">
  <head>
    <script type="text/javascript">
      var tvs = """),format.raw/*13.17*/("""{"""),format.raw/*13.18*/("""
        """),_display_(/*14.10*/for((k,v) <- viewModel.getTask_variants()) yield /*14.51*/ {_display_(Seq[Any](format.raw/*14.53*/("""
          """),format.raw/*15.11*/("""""""),_display_(/*15.14*/k),format.raw/*15.15*/("""":
          """),_display_(/*16.12*/v/*16.13*/.map/*16.17*/{ l =>_display_(Seq[Any](format.raw/*16.23*/("""
            """),format.raw/*17.13*/("""' <option value=""""),_display_(/*17.33*/l),format.raw/*17.34*/("""">"""),_display_(/*17.37*/l),format.raw/*17.38*/("""</option>'+
          """)))}),format.raw/*18.12*/("""
          """),format.raw/*19.11*/("""' ',
        """)))}),format.raw/*20.10*/("""
      """),format.raw/*21.7*/("""}"""),format.raw/*21.8*/("""

      """),format.raw/*23.7*/("""var ds = """),format.raw/*23.16*/("""{"""),format.raw/*23.17*/("""
        """),_display_(/*24.10*/for((k,v) <- viewModel.getDatasets()) yield /*24.47*/ {_display_(Seq[Any](format.raw/*24.49*/("""
          """),format.raw/*25.11*/("""""""),_display_(/*25.14*/k),format.raw/*25.15*/("""":
          """),_display_(/*26.12*/v/*26.13*/.map/*26.17*/{ l =>_display_(Seq[Any](format.raw/*26.23*/("""
            """),format.raw/*27.13*/("""' <option value=""""),_display_(/*27.33*/l),format.raw/*27.34*/("""">"""),_display_(/*27.37*/l),format.raw/*27.38*/("""</option>'+
          """)))}),format.raw/*28.12*/("""
          """),format.raw/*29.11*/("""' ',
        """)))}),format.raw/*30.10*/("""
      """),format.raw/*31.7*/("""}"""),format.raw/*31.8*/(""";

      function alter_task(selected) """),format.raw/*33.36*/("""{"""),format.raw/*33.37*/("""
        """),format.raw/*34.9*/("""var s = document.getElementById('task').children[selected].innerHTML;
        document.getElementById('tv').innerHTML = tvs[s];
        document.getElementById('ds').innerHTML = ds[s];
      """),format.raw/*37.7*/("""}"""),format.raw/*37.8*/("""
    """),format.raw/*38.5*/("""</script>
  </head>
  <body>
    <div class="body">
      """),_display_(/*42.8*/header(viewModel)),format.raw/*42.24*/("""
      """),format.raw/*43.7*/("""<ol class="breadcrumb">
        <li><a href="/">Open Eval</a></li>
        <li><a href="/addConfiguration">
          Add Configuration
        </a></li>
      </ol>
      <form action="submitConfiguration" method="post" id="usrform">
        <table class="table" style="width: 40%;">
          <thead>
            <tr>
              <th class="col-md-6"></th>
              <th class="col-md-6"></th>
            </tr>
          </thead>
          <tbody>
            <tr>
              <td>
                Configuration name<font color="red">*</font>:
              </td>
              <td>
                 <input type="text" name="configurationname">
              </td>
            </tr>
            <tr>
              <td>
                Description:
              </td>
              <td>
                 <textarea name="description" form="usrform"></textarea>
              </td>
            </tr>
            <tr>
              <td>
                Task<font color="red">*</font>:
              </td>
              <td>
                <select name="task" onchange="alter_task(this.selectedIndex);" id="task">
                  """),_display_(/*73.20*/for(task <- viewModel.getTasks()) yield /*73.53*/ {_display_(Seq[Any](format.raw/*73.55*/("""
                    """),format.raw/*74.21*/("""<option value=""""),_display_(/*74.37*/task),format.raw/*74.41*/("""">"""),_display_(/*74.44*/task),format.raw/*74.48*/("""</option>
                  """)))}),format.raw/*75.20*/("""
                """),format.raw/*76.17*/("""</select>
              </td>
            </tr>
            <tr>
              <td>
                Dataset (limited by task)<font color="red">*</font>:
              </td>
              <td>
                <select name="dataset" id="ds">
                  """),_display_(/*85.20*/for(dataset <- viewModel.getDatasets().get("Part of Speech Tagging")) yield /*85.87*/ {_display_(Seq[Any](format.raw/*85.89*/("""
                    """),format.raw/*86.21*/("""<option value=""""),_display_(/*86.37*/dataset),format.raw/*86.44*/("""">"""),_display_(/*86.47*/dataset),format.raw/*86.54*/("""</option>
                  """)))}),format.raw/*87.20*/("""
                """),format.raw/*88.17*/("""</select>
              </td>
            </tr>
            <tr>
              <td>
                Task variant (limited by task)<font color="red">*</font>:
              </td>
              <td>
                <select name="taskvariant" id="tv">
                  """),_display_(/*95.20*/for(task_variant <- viewModel.getTask_variants().get("Part of Speech Tagging")) yield /*95.98*/ {_display_(Seq[Any](format.raw/*95.100*/("""
                    """),format.raw/*96.21*/("""<option value=""""),_display_(/*96.37*/task_variant),format.raw/*96.49*/("""">"""),_display_(/*96.52*/task_variant),format.raw/*96.64*/("""</option>
                  """)))}),format.raw/*97.20*/("""
                """),format.raw/*98.17*/("""</select>
              </td>
            </tr>
          </tbody>
        </table>
        <button class="btn btn-default">Create Configuration</button>
      </form>
    </div>
  </body>
</html>
"""))
      }
    }
  }

  // Same output as apply. It is the entry point callers use.
  def render(viewModel:AddConfigurationViewModel): play.twirl.api.HtmlFormat.Appendable = apply(viewModel)

  // Gives apply as a function value, for code that takes a view-model-to-HTML function.
  def f:((AddConfigurationViewModel) => play.twirl.api.HtmlFormat.Appendable) = (viewModel) => apply(viewModel)

  // Returns the template object itself, typed as its own singleton type, so that callers get the
  // instance rather than a rendered page.
  def ref: this.type = this

}


}

/**
 * The singleton that callers use: addConfiguration(viewModel) and
 * addConfiguration.render(viewModel) both run the class's apply and return the finished page HTML.
 */
object addConfiguration extends addConfiguration_Scope0.addConfiguration
