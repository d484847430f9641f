/*
 * Renders the HTML page for one evaluation record from a RecordViewModel, writing the record and
 * configuration ids into breadcrumb links, form fields, a polling script and a metrics table. The
 * record's running flag chooses the page's shape. A running record gets a progress bar, counters,
 * a stop form and a script that polls the server each second. A finished record gets a delete form
 * instead. The metrics table always shows the stored values. The polling script finds its targets
 * by element id, so the ids in the progress block and in the metrics cells must stay in step with
 * the selectors in the script. Callers reach the page through the singleton object at the bottom,
 * whose render and f both forward to apply.
 */
package views.html

import play.twirl.api._
import play.twirl.api.TemplateMagic._

import play.api.templates.PlayMagic._
import models._

/**
 * Wraps the template class so that the companion object at the end of the file can extend it and
 * serve as the one instance callers use.
 */
object record_Scope0 {

/**
 * Fixes HtmlFormat as the output format, so each value passed to _display_ as a plain string is
 * HTML-escaped, while format.raw pieces and nested Html (such as the header) go in unchanged.
 * Template1 ties the class to exactly one RecordViewModel argument.
 */
class record extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template1[RecordViewModel,play.twirl.api.HtmlFormat.Appendable] {

  /*
 * This template is the page that a user looks at to see the progress of a current record, or to look at
 * the results of a completed record.
 */
  def apply/*11.2*/(viewModel: RecordViewModel):play.twirl.api.HtmlFormat.Appendable = {
    // Concatenates the sequence below, in order, into a single Html value, which is what apply
    // returns.
    _display_ {
      {


Seq[Any](format.raw/*11.31*/("""

"""),format.raw/*13.1*/("""<!DOCTYPE html>

<html lang="en">
  <head>
    <script src="https://code.jquery.com/jquery.js"></script>
  </head>
  <body>
    <script type="text/javascript">
      running = true;
    </script>
    <div class="body">
      """),_display_(/*22.8*/header(viewModel)),format.raw/*22.25*/("""
      """),format.raw/*23.7*/("""<ol class="breadcrumb">
        <li><a href="/">Open Eval</a></li>
        <li><a href="/configuration?conf="""),_display_(/*25.43*/viewModel/*25.52*/.getRecord().getConfiguration_id()),format.raw/*25.86*/("""">
          Configuration """),_display_(/*26.26*/viewModel/*26.35*/.getRecord().getConfiguration_id()),format.raw/*26.69*/("""
        """),format.raw/*27.9*/("""</a></li>
        <li><a href="/record?record_id="""),_display_(/*28.41*/viewModel/*28.50*/.getRecord().getRecord_id()),format.raw/*28.77*/("""">
          Record """),_display_(/*29.19*/viewModel/*29.28*/.getRecord().getRecord_id()),format.raw/*29.55*/("""
        """),format.raw/*30.9*/("""</a></li>
      </ol>

      """),_display_(/*33.8*/if(viewModel.getRecord().getIsRunning())/*33.48*/ {_display_(Seq[Any](format.raw/*33.50*/("""
        """),format.raw/*34.9*/("""<h5>
          <center><i>
            <div id="database"></div>
          </i></center>
        </h5>

        <div class="progress" id="progressouter">
          <div class="progress-bar" id="progress"></div>
        </div>
        <div>
          <table style='display:inline-block'>
            <tr>
              <td>
                <div id="completed">0</div>
              <td>
                <div> &nbsp; of &nbsp; </div>
              </td>
              </td>
              <td>
                <div id="total">0</div>
              <td>
                <div>  &nbsp; Text Annotations complete.</div>
              </td>
            </tr>
          </table>
        </div>
        <div>
          <table style='display:inline-block'>
            <tr>
              <td>
                <div id="skipped">0</div>
              </td>
              <td>
                <div> &nbsp; errors.</div>
              </td>
            </tr>
          </table>
        </div>

        <form action="/stopRun" method="post">
          <input type="hidden"
            name="record_id"
            value=""""),_display_(/*74.25*/viewModel/*74.34*/.getRecord().getRecord_id()),format.raw/*74.61*/(""""/>
          <input type="hidden"
            name="configuration_id"
            value=""""),_display_(/*77.25*/viewModel/*77.34*/.getRecord().getConfiguration_id()),format.raw/*77.68*/(""""/>
          <input type="submit"
            rel="facebox[.dangerzone]"
            class="btn btn-danger boxed-action"
            value="Stop run"
            onclick="stopRun()"/>
        </form>

        <script type="text/javascript">
          function stopRun() """),format.raw/*86.30*/("""{"""),format.raw/*86.31*/("""
            """),format.raw/*87.13*/("""running = false;
          """),format.raw/*88.11*/("""}"""),format.raw/*88.12*/("""
          """),format.raw/*89.11*/("""$(document).ready(function()"""),format.raw/*89.40*/("""{"""),format.raw/*89.41*/("""
            """),format.raw/*90.13*/("""var progresspump = setInterval(function()"""),format.raw/*90.54*/("""{"""),format.raw/*90.55*/("""
            """),format.raw/*91.13*/("""// Query the completion percentage from the server.
            $.get("/working/prog?record=" + """),_display_(/*92.44*/viewModel/*92.53*/.getRecord().getRecord_id()),format.raw/*92.80*/(""", function(data)"""),format.raw/*92.96*/("""{"""),format.raw/*92.97*/("""
              """),format.raw/*93.15*/("""// Extract JSON data.
              var progress_info = data;
              var percent = progress_info.percent_complete;
              var completed = progress_info.completed;
              var skipped = progress_info.skipped;
              var total = progress_info.total;
              $("#progress").css('width',percent+'%');
              $("#progress").html(percent+'%');
              // If no Text Annotations have been completed, notify the user that the instances are
              // being pulled from the database.
              $("#database").html(progress_info.status);

              $("#completed").html(completed);
              $("#total").html(total);
              $("#skipped").html(skipped);
              $('#precision').html(progress_info.precision);
             $('#recall').html(progress_info.recall);
             $('#f1').html(progress_info.f1);
             $('#average').html(progress_info.averageSolveTime);
             $('#gold_count').html(progress_info.goldCount);
             $('#correct_count').html(progress_info.correctCount);
             $('#predicted_count').html(progress_info.predictedCount);
             $('#missed_count').html(progress_info.missedCount);
             $('#extra_count').html(progress_info.extraCount);
              if(!running) """),format.raw/*120.28*/("""{"""),format.raw/*120.29*/("""
                """),format.raw/*121.17*/("""clearInterval(progresspump);
                return;
              """),format.raw/*123.15*/("""}"""),format.raw/*123.16*/("""
            """),format.raw/*124.13*/("""}"""),format.raw/*124.14*/(""")
          """),format.raw/*125.11*/("""}"""),format.raw/*125.12*/(""", 1000);"""),format.raw/*125.20*/("""}"""),format.raw/*125.21*/(""");
        </script>
      """)))}),format.raw/*128.8*/("""
      """),format.raw/*130.7*/("""<div class="table-responsive">
        <table class="table">
          <thead>
            <tr>
              <th class="col-md-4">Metrics</th>
              <th class="col-md-8">Metric Values</th>
            </tr>
          </thead>
          <tbody>
            <tr>
              <td>
                precision
              </td>
              <td id="precision">
                """),_display_(/*146.18*/viewModel/*146.27*/.getRecord().getMetrics().getPrecision()),format.raw/*146.67*/("""
              """),format.raw/*147.15*/("""</td>
            </tr>
            <tr>
              <td>
                recall
              </td>
              <td id="recall">
                """),_display_(/*154.18*/viewModel/*154.27*/.getRecord().getMetrics().getRecall()),format.raw/*154.64*/("""
              """),format.raw/*155.15*/("""</td>
            </tr>
            <tr>
              <td>
                f1
              </td>
              <td id="f1">
                """),_display_(/*162.18*/viewModel/*162.27*/.getRecord().getMetrics().getF1()),format.raw/*162.60*/("""
              """),format.raw/*163.15*/("""</td>
            </tr>
            <tr>
              <td>
                Average Solve Time
              </td>
              <td id="average">
                """),_display_(/*170.18*/viewModel/*170.27*/.getRecord().getMetrics().getAverageSolveTime()),format.raw/*170.74*/("""
              """),format.raw/*171.15*/("""</td>
            </tr>
            <tr>
              <td>

              </td>
              <td>

              </td>
            </tr>
            <tr>
              <td>
                gold count
              </td>
              <td id="gold_count">
                """),_display_(/*184.18*/viewModel/*184.27*/.getRecord().getMetrics().getGold_count()),format.raw/*184.68*/("""
              """),format.raw/*185.15*/("""</td>
            </tr>
            <tr>
              <td>
                correct count
              </td>
              <td id="correct_count">
                """),_display_(/*192.18*/viewModel/*192.27*/.getRecord().getMetrics().getCorrect_count()),format.raw/*192.70*/("""
              """),format.raw/*193.15*/("""</td>
            </tr>
            <tr>
              <td>
                predicted count
              </td>
              <td id="predicted_count">
                """),_display_(/*200.18*/viewModel/*200.27*/.getRecord().getMetrics().getPredicted_count()),format.raw/*200.73*/("""
              """),format.raw/*201.15*/("""</td>
            </tr>
            <tr>
              <td>
                missed count
              </td>
              <td id="missed_count">
                """),_display_(/*208.18*/viewModel/*208.27*/.getRecord().getMetrics().getMissed_count()),format.raw/*208.70*/("""
              """),format.raw/*209.15*/("""</td>
            </tr>
            <tr>
              <td>
                extra count
              </td>
              <td id="extra_count">
                """),_display_(/*216.18*/viewModel/*216.27*/.getRecord().getMetrics().getExtra_count()),format.raw/*216.69*/("""
              """),format.raw/*217.15*/("""</td>
            </tr>
            <tr>
              <td>

              </td>
              <td>

              </td>
            </tr>
            <tr>
              <td>
                record id
              </td>
              <td>
                """),_display_(/*234.18*/viewModel/*234.27*/.getRecord().getRecord_id()),format.raw/*234.54*/("""
              """),format.raw/*235.15*/("""</td>
            </tr>
            <tr>
              <td>
                associated configuration id
              </td>
              <td>
                <a href="/configuration?conf="""),_display_(/*241.46*/viewModel/*241.55*/.getRecord().getConfiguration_id()),format.raw/*241.89*/("""">
                    """),_display_(/*242.22*/viewModel/*242.31*/.getRecord().getConfiguration_id()),format.raw/*242.65*/("""
                """),format.raw/*243.17*/("""</a>
              </td>
            </tr>
            <tr>
              <td>
                finished
              </td>
              <td>
                """),_display_(/*251.18*/(!viewModel.getRecord().getIsRunning())),format.raw/*251.57*/("""
              """),format.raw/*252.15*/("""</td>
            </tr>
          </tbody>
        </table>
      </div>
      """),_display_(/*257.8*/if(!viewModel.getRecord().getIsRunning()) {_display_(Seq[Any](format.raw/*257.49*/("""
        """),format.raw/*258.9*/("""<form action="/deleteRecord" method="post">
          <input type="hidden"
                 name="record_id"
                 value=""""),_display_(/*261.25*/viewModel/*261.34*/.getRecord().getRecord_id()),format.raw/*261.61*/(""""/>
          <input type="hidden"
                 name="configuration_id"
                 value=""""),_display_(/*264.25*/viewModel/*264.34*/.getRecord().getConfiguration_id()),format.raw/*264.68*/(""""/>
          <input type="submit"
                 rel="facebox[.dangerzone]"
                 class="btn btn-danger boxed-action"
                 value="Delete this record"
                 onclick="return confirm('Are you sure you want to delete this item?');"
          />
        </form>
      """)))}),format.raw/*272.8*/("""
    """),format.raw/*273.5*/("""</div>
  </body>
</html>
"""))}
    }
    
  }
    // Satisfies Template1 by forwarding to apply, so code that holds the template through its
    // generic interface gets the same Html as a direct call.
    override def render(viewModel:RecordViewModel): play.twirl.api.HtmlFormat.Appendable = apply(viewModel)
    
    // Exposes the template as a plain function value, for callers that expect a RecordViewModel =>
    // Html rather than the template object. Each call still goes through apply.
    def f:((RecordViewModel) => play.twirl.api.HtmlFormat.Appendable) = (viewModel) => apply(viewModel)
    
    // Returns this instance typed as its own singleton type, giving a reference to the template
    // without calling it.
    def ref: this.type = this
    
}
}

/**
 * The single instance used by controllers: record(viewModel) calls apply and yields the page's
 * Html.
 */
object record extends record_Scope0.record
