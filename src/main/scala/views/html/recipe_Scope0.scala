/*
 * Renders the page for a single configuration: its name and description, links to start a new run
 * or delete it, a sortable table of its records, and a d3 chart of each record's f1, precision and
 * recall against record date. On the server, the template only walks the view model's records four
 * times, once for each of three script arrays and once for the table, and writes the best score
 * and configuration id into the page. Score colouring, the chart and its redrawing when a control
 * changes all run in the browser, from the script the page carries.
 */
package views.html

import play.twirl.api._
import play.twirl.api.TemplateMagic._

/**
 * Wraps the template class with the imports its body needs. JavaConversions brings implicit
 * Java-to-Scala collection conversions into scope for the for-comprehensions over records. The
 * models and controllers imports let names such as routes.Assets be written unqualified.
 */
object recipe_Scope0 {
import scala.collection.JavaConversions._
import models._
import controllers._

/**
 * A template that takes one RecipeViewModel and produces Html; because its format is HtmlFormat,
 * values passed through _display_ are HTML-escaped, while format.raw fragments go out verbatim. In
 * the page, drawGraph plots circles for the selected series, a line for each checked box and the
 * dashed best line, with axis domains read from the start_x, end_x, start_y and end_y inputs. Each
 * control calls alter_graph, which removes the old svg via deleteGraph before redrawing, so the
 * chart is replaced rather than added to.
 */
class recipe extends BaseScalaTemplate[play.twirl.api.Html,Format[play.twirl.api.Html]](play.twirl.api.HtmlFormat) with play.twirl.api.Template1[RecipeViewModel,play.twirl.api.Html] {

  def apply(viewModel: RecipeViewModel):play.twirl.api.Html = {_display_ {

// The head script writes the records into three arrays of {sdate, close, id}, parses each sdate
// with '%Y-%m-%d %H:%M:%S.0', keeps the text as disp for the infobox and converts close to a
// number. min_date starts at 'a' and max_date at '', so the first digit-led date replaces both.
// String comparison then matches time order, because every date has the same fixed-width form.
// best_data holds two points at the best score across that range only when the score exceeds 0.0;
// otherwise it is empty and its dashed path draws nothing. After that, two characters are cut, so
// '…:SS.0' shows as '…:SS' in the time boxes, and drawGraph appends '.0' again before parsing.
Seq[Any](format.raw("""

"""),format.raw("""<!DOCTYPE html>

<html lang="en">
  <head>
    <script type="text/javascript" src=""""),_display_(routes.Assets.versioned("javascripts/sorttable.js")),format.raw(""""></script>
    <script src="https://code.jquery.com/jquery-latest.min.js" type="text/javascript"></script>
    <script src="https://d3js.org/d3.v3.min.js"></script>
    <style>
      .axis path,
      .axis line """),format.raw("""{"""),format.raw("""
        """),format.raw("""fill: none;
        stroke: #000;
        shape-rendering: crispEdges;
      """),format.raw("""}"""),format.raw("""

      """),format.raw(""".line """),format.raw("""{"""),format.raw("""
        """),format.raw("""fill: none;
        /*stroke: gray;*/
        stroke-width: 1.5px;
      """),format.raw("""}"""),format.raw("""

      """),format.raw(""".datapoint:hover"""),format.raw("""{"""),format.raw("""
        """),format.raw("""fill: black;
      """),format.raw("""}"""),format.raw("""

      """),format.raw(""".infobox """),format.raw("""{"""),format.raw("""
        """),format.raw("""box-shadow:#333333 0px 0px 10px;
        margin:200px auto;
        padding:5px 10px;
        background:rgba(35, 35, 35, 0.8);
        color: white;
        position:absolute;
        top:0px;
        left:0px;
        z-index:10500;
        font-weight:bold;
        padding: 8px;
        cursor: pointer;
       """),format.raw("""}"""),format.raw("""

      """),format.raw("""select """),format.raw("""{"""),format.raw("""
        """),format.raw("""margin-bottom: 20px;
      """),format.raw("""}"""),format.raw("""

      """),format.raw("""table.sortable th:hover """),format.raw("""{"""),format.raw("""
        """),format.raw("""cursor: pointer;
        font-weight: bold;
      """),format.raw("""}"""),format.raw("""

      """),format.raw(""".running """),format.raw("""{"""),format.raw("""
        """),format.raw("""background-color: yellow;
      """),format.raw("""}"""),format.raw("""
    """),format.raw("""</style>
  </head>
  <body class="body">
    <script type="text/javascript">
      f1_data = [
        """),_display_(for(record <- viewModel.getConfiguration.getRecords) yield {_display_(Seq[Any](format.raw("""
          """),format.raw("""{"""),format.raw("""'sdate':'"""),_display_(record.getDate),format.raw("""',"close":+"""),_display_(record.getMetrics.getF1),format.raw(""",'id':"""),_display_(record.getRecord_id),format.raw("""}"""),format.raw(""",
        """)))}),format.raw("""
      """),format.raw("""];

      precision_data = [
        """),_display_(for(record <- viewModel.getConfiguration.getRecords) yield {_display_(Seq[Any](format.raw("""
          """),format.raw("""{"""),format.raw("""'sdate':'"""),_display_(record.getDate),format.raw("""',"close":+"""),_display_(record.getMetrics.getPrecision),format.raw(""",'id':"""),_display_(record.getRecord_id),format.raw("""}"""),format.raw(""",
        """)))}),format.raw("""
      """),format.raw("""];

      recall_data = [
        """),_display_(for(record <- viewModel.getConfiguration.getRecords) yield {_display_(Seq[Any](format.raw("""
          """),format.raw("""{"""),format.raw("""'sdate':'"""),_display_(record.getDate),format.raw("""',"close":+"""),_display_(record.getMetrics.getRecall),format.raw(""",'id':"""),_display_(record.getRecord_id),format.raw("""}"""),format.raw(""",
        """)))}),format.raw("""
      """),format.raw("""];

      parseDate = d3.time.format("%Y-%m-%d %H:%M:%S.0").parse;

      f1_data.forEach(function(d) """),format.raw("""{"""),format.raw("""
        """),format.raw("""d.disp = d.sdate;
        d.date = parseDate(d.sdate);
        d.close = +d.close;
      """),format.raw("""}"""),format.raw(""");

      precision_data.forEach(function(d) """),format.raw("""{"""),format.raw("""
        """),format.raw("""d.disp = d.sdate;
        d.date = parseDate(d.sdate);
        d.close = +d.close;
      """),format.raw("""}"""),format.raw(""");

      recall_data.forEach(function(d) """),format.raw("""{"""),format.raw("""
        """),format.raw("""d.disp = d.sdate;
        d.date = parseDate(d.sdate);
        d.close = +d.close;
      """),format.raw("""}"""),format.raw(""");

      min_date="a";
      max_date="";
      for (var i = 0; i < f1_data.length; i++) """),format.raw("""{"""),format.raw("""
        """),format.raw("""d = f1_data[i].sdate;
        if (d < min_date) """),format.raw("""{"""),format.raw("""
          """),format.raw("""min_date = d;
        """),format.raw("""}"""),format.raw("""
        """),format.raw("""if (d > max_date) """),format.raw("""{"""),format.raw("""
          """),format.raw("""max_date = d;
        """),format.raw("""}"""),format.raw("""
      """),format.raw("""}"""),format.raw("""

      """),_display_(if(viewModel.getBest_score > 0.0) {_display_(Seq[Any](format.raw("""
        """),format.raw("""best_data = [
          """),format.raw("""{"""),format.raw("""
            """),format.raw("""date : (parseDate(min_date)),
            close: +"""),_display_(viewModel.getBest_score),format.raw("""
          """),format.raw("""}"""),format.raw(""",
          """),format.raw("""{"""),format.raw("""
            """),format.raw("""date : (parseDate(max_date)),
            close: +"""),_display_(viewModel.getBest_score),format.raw("""
          """),format.raw("""}"""),format.raw("""
        """),format.raw("""];
      """)))} else {_display_(Seq[Any](format.raw("""
        """),format.raw("""best_data = [];
      """)))}),format.raw("""

      """),format.raw("""min_date = min_date.substring(0, min_date.length - 2);
      max_date = max_date.substring(0, max_date.length - 2);

    </script>
    """),_display_(header(viewModel)),format.raw("""
    """),format.raw("""<ol class="breadcrumb">
      <li><a href="/">Open Eval</a></li>
      <li><a href="/configuration?conf="""),_display_(viewModel.getConfiguration.getConfiguration_id),format.raw("""">
        Configuration """),_display_(viewModel.getConfiguration.getConfiguration_name),format.raw("""
      """),format.raw("""</a></li>
    </ol>
    <p>
      """),_display_(defining(viewModel.getConfiguration){conf =>_display_(Seq[Any](format.raw("""
        """),_display_(conf.getDescription),format.raw("""
      """)))}),format.raw("""
    """),format.raw("""</p>
    <a href = "/addRun?conf="""),_display_(viewModel.getConfiguration.getConfiguration_id),format.raw("""" class="btn btn-default">
      New run of configuration
    </a>
    <div id="graph" class="graph"></div>
    <table class="table">
      <thead>
        <tr>
          <th>
            <h5>Lines</h5>      
          </th>
          <th>
            <h5>Points</h5>      
          </th>
          <th>
            <h5>Change time range</h5>      
          </th>
          <th>
            <h5>Change y axis range</h5>      
          </th>
        </tr>
      </thead>
      <tbody>
        <tr>
          <td>
            <div>
              <label>
                <input type="checkbox" checked="true" onchange ="alter_graph()" id="f1c"></input> f1
              </label>    
            </div>
            <div>
              <label>
                <input type="checkbox" checked="true" onchange ="alter_graph()" id="precisionc"></input> precision
              </label>
            </div>
            <div>
              <label>
                <input type="checkbox" checked="true" onchange ="alter_graph()" id="recallc"></input> recall
              </label>
            </div>
          </td>
          <td>
            <div>
              <select name="dataset" onchange="alter_graph();" id="selector">
                <option value="f1">f1</option>
                <option value="precision">precision</option>
                <option value="recall">recall</option>
              </select>
            </div>
          </td>
          <td>
            <div>
              <label>
                <input type="text" id="start_x" value=""></input> start time
              </label>
              <script type="text/javascript">
                $('#start_x').val(min_date);
              </script>
            </div>
            <div>
              <label>
                <input type="text" id="end_x" value=""></input> end time
              </label>
              <script type="text/javascript">
                $('#end_x').val(max_date);
              </script>
            </div>
            <div>
              <label>
                <button id="change_x" onclick="alter_graph()" class="btn btn-default">Change</button>
              </label>
            </div>
          </td>
          <td>
            <div>
              <label>
                <input type="text" id="start_y" value="0.0"></input> min y value
              </label>
            </div>
            <div>
              <label>
                <input type="text" id="end_y" value="1.0"></input> max y value
              </label>
            </div>
            <div>
              <label>
                <button id="change_y" onclick="alter_graph()" class="btn btn-default">Change</button>
              </label>
            </div>
          </td>
        </tr>
      </tbody>
    </table>
    <em>click table header to sort</em>
    <table class="table table-bordered sortable">
      <thead>
        <tr>
          <th>Record Id</th>
          <th>Date</th>
          <th>Author</th>
          <th>code link</th>
          <th>comment</th>
          <th>f1</th>
          <th>precision</th>
          <th>recall</th>
        </tr>
      </thead>
      <tbody>
        """),_display_(for(record <- viewModel.getConfiguration.getRecords) yield {_display_(Seq[Any](format.raw("""
          """),format.raw("""<tr """),_display_(if(record.getIsRunning) {_display_(Seq[Any](format.raw("""class="running"""")))}),format.raw(""" """),format.raw(""">
            <td>
              <a href="record?record_id="""),_display_(record.getRecord_id),format.raw("""">
                """),_display_(record.getRecord_id),format.raw("""
              """),format.raw("""</a>
            </td>
            <td>"""),_display_(record.getDate),format.raw("""</td>
            <td>"""),_display_(record.getAuthor),format.raw("""</td>
            <td>
              """),_display_(if(record.getRepo.length < 4) {_display_(Seq[Any](format.raw("""
                """),format.raw("""(No link provided)
              """)))} else {_display_(Seq[Any](format.raw("""
                """),_display_(if(record.getRepo.substring(0, 4) == "http") {_display_(Seq[Any](format.raw("""
                  """),format.raw("""<a href=""""),_display_(record.getRepo),format.raw("""">
                    code link
                  </a>
                """)))} else {_display_(Seq[Any](format.raw("""
                  """),format.raw("""<a href="http://"""),_display_(record.getRepo),format.raw("""">
                    code link
                  </a>
                """)))}),format.raw("""
              """)))}),format.raw("""
            """),format.raw("""</td>
            <td>"""),_display_(record.getComment),format.raw("""</td>
            <td><span class="score">"""),_display_(record.getMetrics.getF1),format.raw("""</span></td>
            <td><span class="score">"""),_display_(record.getMetrics.getPrecision),format.raw("""</span></td>
            <td><span class="score">"""),_display_(record.getMetrics.getRecall),format.raw("""</span></td>
          </tr>
        """)))}),format.raw("""
      """),format.raw("""</tbody>
    </table>
    <form action="/deleteConfiguration" method="post">
      <input type="hidden"
        name="conf"
        value=""""),_display_(viewModel.getConfiguration.getConfiguration_id),format.raw("""" />
      <input type="submit" 
        rel="facebox[.dangerzone]" 
        class="btn btn-danger boxed-action"
        value="Delete this configuration and all its history"
        onclick="return confirm('Are you sure you want to delete this item?');"
      />
    </form>
    <script type="text/javascript">
      (function() """),format.raw("""{"""),format.raw("""
        """),format.raw("""var scores = document.getElementsByClassName("score");
        for (var i = 0; i < scores.length; i++) """),format.raw("""{"""),format.raw("""
          """),format.raw("""var score = scores[i];
          var value = +((score.innerHTML).substring(0,6)) * 100;
          score.innerHTML = (score.innerHTML).substring(0,6);
          var red = 200 - (value * 0.01 * 200);
          var green = value * 0.01 * 200;
          score.style.color = "#" + Math.round(red+20).toString(16)+Math.round(green+20).toString(16)+"33";
          score.style.marginLeft = "2%";
        """),format.raw("""}"""),format.raw("""
      """),format.raw("""}"""),format.raw(""")();
    </script>
    <script>
      function drawGraph(color, data, text) """),format.raw("""{"""),format.raw("""
        """),format.raw("""$("#graph").append("<div class='infobox' style='display:none;'></div>");

        function showData(obj, date, close, id, text) """),format.raw("""{"""),format.raw("""
          """),format.raw("""var coord = d3.mouse(obj);
          var infobox = d3.select(".infobox");
          // now we just position the infobox roughly where our mouse is
          infobox.style("left", (coord[0] + 90) + "px" );
          infobox.style("top", (coord[1] - 90) + "px");
          $(".infobox").html(
            '<strong>Record ' + id + '</strong><br>' + date + '<br>'+text+': ' + Math.round(close*1000)/1000
          );
          $(".infobox").show();
        """),format.raw("""}"""),format.raw("""
         
        """),format.raw("""function hideData() """),format.raw("""{"""),format.raw("""
          """),format.raw("""$(".infobox").hide();
        """),format.raw("""}"""),format.raw("""

        """),format.raw("""var margin = """),format.raw("""{"""),format.raw("""top: 20, right: 20, bottom: 30, left: 50"""),format.raw("""}"""),format.raw(""",
          width = 960 - margin.left - margin.right,
          height = 500 - margin.top - margin.bottom;

        var x = d3.time.scale()
          .range([0, width]);

        var y = d3.scale.linear()
          .range([height, 0]);

        var xAxis = d3.svg.axis()
          .scale(x)
          .orient("bottom");

        var yAxis = d3.svg.axis()
          .scale(y)
          .orient("left");

        var line = d3.svg.line()
          .x(function(d) """),format.raw("""{"""),format.raw(""" """),format.raw("""return x(d.date); """),format.raw("""}"""),format.raw(""")
          .y(function(d) """),format.raw("""{"""),format.raw(""" """),format.raw("""return y(d.close); """),format.raw("""}"""),format.raw(""");

        var svg = d3.select("#graph").append("svg")
          .attr("width", width + margin.left + margin.right)
          .attr("height", height + margin.top + margin.bottom)
          .attr("class", "svg_graph")
          .append("g")
          .attr("transform", "translate(" + margin.left + "," + margin.top + ")");

        function xx(e) """),format.raw("""{"""),format.raw(""" """),format.raw("""return x(e.date); """),format.raw("""}"""),format.raw(""";
        function yy(e) """),format.raw("""{"""),format.raw(""" """),format.raw("""return y(e.close); """),format.raw("""}"""),format.raw(""";
        function click(d) """),format.raw("""{"""),format.raw(""" 
          """),format.raw("""var s = '/';
          var r = 'record?record_id=';
          var pathArray = document.location.href.split(s);
          document.location.href = pathArray[0]+s+pathArray[1]+s+pathArray[2]+s+'record?record_id='+d.id;
        """),format.raw("""}"""),format.raw("""

        """),format.raw("""// x.domain(d3.extent(data, function(d) """),format.raw("""{"""),format.raw(""" """),format.raw("""return d.date; """),format.raw("""}"""),format.raw("""));
        var start_x = parseDate($('#start_x').val()+".0");
        var end_x = parseDate($('#end_x').val()+".0");
        x.domain([start_x, end_x]);

        var start_y = +$('#start_y').val();
        var end_y = +$('#end_y').val();
        y.domain([start_y, end_y]);

        svg.append("g")
          .attr("class", "x axis")
          .attr("transform", "translate(0," + height + ")")
          .call(xAxis);

        svg.append("g")
          .attr("class", "y axis")
          .call(yAxis)
          .append("text")
          .attr("transform", "rotate(-90)")
          .attr("y", 12)
          .attr("dy", ".71em")
          .style("text-anchor", "end")
          .text(text);

        svg.selectAll("circle")
          .data(data)
          .enter().append("circle")
          .attr("fill", color)
          .attr("r", 6)
          .attr("cx", xx)
          .attr("cy", yy)
          .on("mouseover", function(d) """),format.raw("""{"""),format.raw(""" """),format.raw("""showData(this, d.disp, d.close, d.id, text);"""),format.raw("""}"""),format.raw(""")
          .on("mouseout", function()"""),format.raw("""{"""),format.raw(""" """),format.raw("""hideData();"""),format.raw("""}"""),format.raw(""")
          .on("click", click);

        if ($('#f1c').is(':checked')) """),format.raw("""{"""),format.raw("""
          """),format.raw("""svg.append("path")
            .datum(f1_data)
            .attr("class", "line")
            .attr('stroke', 'steelblue')
            .attr("d", line);
        """),format.raw("""}"""),format.raw("""

        """),format.raw("""if ($('#precisionc').is(':checked')) """),format.raw("""{"""),format.raw("""
          """),format.raw("""svg.append("path")
            .datum(precision_data)
            .attr("class", "line")
            .attr('stroke', 'red')
            .attr("d", line);
        """),format.raw("""}"""),format.raw("""

        """),format.raw("""if ($('#recallc').is(':checked')) """),format.raw("""{"""),format.raw("""
          """),format.raw("""svg.append("path")
            .datum(recall_data)
            .attr("class", "line")
            .attr('stroke', 'green')
            .attr("d", line);
        """),format.raw("""}"""),format.raw("""
        
        """),format.raw("""svg.append("path")
          .datum(best_data)
          .attr("class", "line")
          .attr('stroke', 'black')
          .style("stroke-dasharray", ("3, 3"))
          .attr("d", line);

      """),format.raw("""}"""),format.raw("""

      """),format.raw("""function deleteGraph() """),format.raw("""{"""),format.raw("""
        """),format.raw("""infoboxes = document.getElementsByClassName('infobox');
        for (var i = 0; i < infoboxes.length; i++) """),format.raw("""{"""),format.raw("""
          """),format.raw("""var e = infoboxes[i];
          e.parentElement.removeChild(e);
        """),format.raw("""}"""),format.raw(""";
        $('.svg_graph').remove();
      """),format.raw("""}"""),format.raw("""

      """),format.raw("""drawGraph("steelblue", f1_data, "f1");

    </script>
    <script type="text/javascript">
      function alter_graph() """),format.raw("""{"""),format.raw("""
        """),format.raw("""var s = $('#selector').val();
        if (s==='f1') """),format.raw("""{"""),format.raw("""
          """),format.raw("""deleteGraph();
          drawGraph("steelblue", f1_data, "f1");
        """),format.raw("""}"""),format.raw(""" """),format.raw("""else if (s==='precision') """),format.raw("""{"""),format.raw("""
          """),format.raw("""deleteGraph();
          drawGraph("red", precision_data, "precision");
        """),format.raw("""}"""),format.raw(""" """),format.raw("""else if (s==='recall') """),format.raw("""{"""),format.raw("""
          """),format.raw("""deleteGraph();
          drawGraph("green", recall_data, "recall");
        """),format.raw("""}"""),format.raw(""" """),format.raw("""else """),format.raw("""{"""),format.raw("""
          """),format.raw("""//error
        """),format.raw("""}"""),format.raw("""
      """),format.raw("""}"""),format.raw("""
    """),format.raw("""</script>
  </body>
</html>
"""))}
  }

  // Gives the same result as apply, by delegating to it; it is the named entry point for callers
  // that render the template with its view model.
  def render(viewModel:RecipeViewModel): play.twirl.api.Html = apply(viewModel)

  // Exposes apply as a function value, so the template can be passed wherever a RecipeViewModel =>
  // Html is expected.
  def f:((RecipeViewModel) => play.twirl.api.Html) = (viewModel) => apply(viewModel)

  // Returns this instance with its singleton type, giving callers a precisely typed reference to
  // the template object.
  def ref: this.type = this

}

}

/**
 * The singleton that callers use: recipe(viewModel), recipe.render(viewModel) and recipe.f all
 * reach the same apply through the inherited class.
 */
object recipe extends recipe_Scope0.recipe
