/*
 * Runs solvers end to end against the seeded dataset of six sentences and reads progress the way
 * the record page does, by polling its JSON. One test uses the stubs solver and checks the counts
 * and the precision, recall and f1 arithmetic. Another points at a closed port, so every call
 * fails and is skipped. The third points at a socket that never answers, so the run can be stopped
 * in mid-call and the record then deleted.
 */
import java.net.ServerSocket

import org.junit.Assert._
import org.junit.Test
import play.api.Application
import play.api.libs.json.JsValue
import play.api.mvc.Session
import play.api.test.Helpers._

class RunTest {
  /**
   * With one label for each token answered, both goldCount and predictedCount must come to this
   * total.
   */
  private val seededTokens = 51 // in the seeded dataset's six sentences

  /** Starts a run of a new configuration against the solver at url; gives the configuration and record ids. */
  private def startRun(app: Application, user: Session, url: String): (String, String) = {
    // The form posts the bare id, so the path prefix is stripped from the redirect.
    val conf = TestApp.addConfiguration(app, user, "tagger").stripPrefix("/configuration?conf=")
    val record = redirectLocation(TestApp.post(app, "/startRun", user, "conf" -> conf, "url" -> url,
      "author" -> "ann", "repo" -> "", "comment" -> "a try")).get
    assertTrue(record.startsWith("/record?record_id="))
    (conf, record.stripPrefix("/record?record_id="))
  }

  /** Polls the run's progress, as the record page does, until its status is this one. */
  private def pollUntil(app: Application, user: Session, record: String, status: String): JsValue =
    // Polls every 50 ms up to 200 times, roughly ten seconds, and fails if the status never
    // matches.
    Iterator.continually { Thread.sleep(50); contentAsJson(TestApp.get(app, s"/working/prog?record=$record", user)) }
      .take(200).find(progress => (progress \ "status").as[String] == status)
      .getOrElse(throw new AssertionError(s"the run's status never became $status"))

  @Test def runAgainstTheStandInSolver(): Unit = {
    val app = TestApp()
    val solver = stubs.PosSolver.start(0)
    try running(app) {
      val user = TestApp.signUp(app, "ann")
      val (conf, record) = startRun(app, user, s"http://localhost:${solver.getAddress.getPort}/")
      val p = pollUntil(app, user, record, "Finished")
      def count(key: String) = (p \ key).as[Int]
      assertEquals(6, count("total"))
      assertEquals(6, count("completed"))
      assertEquals(0, count("skipped"))
      assertEquals(100, count("percent_complete"))
      assertEquals(seededTokens, count("goldCount"))
      assertEquals(seededTokens, count("predictedCount"))
      // missed is gold minus correct and extra is predicted minus correct, so both sums hold
      // exactly.
      assertEquals(count("goldCount"), count("correctCount") + count("missedCount"))
      assertEquals(count("predictedCount"), count("correctCount") + count("extraCount"))
      // The solver gets some tokens right and some wrong, so the count is strictly between 0 and
      // all tokens.
      assertTrue(count("correctCount") > 0 && count("correctCount") < seededTokens)
      val precision = count("correctCount").toDouble / count("predictedCount")
      val recall = count("correctCount").toDouble / count("goldCount")
      assertEquals(precision, (p \ "precision").as[Double], 1e-9)
      assertEquals(recall, (p \ "recall").as[Double], 1e-9)
      assertEquals(2 * precision * recall / (precision + recall), (p \ "f1").as[Double], 1e-9)

      val page = contentAsString(TestApp.get(app, s"/record?record_id=$record", user))
      // The record page writes the count on the line after its td, with the template's
      // indentation, and the test matches that text literally.
      assertTrue(page.contains(s"""<td id="correct_count">\n                ${count("correctCount")}"""))
      assertFalse(page.contains("Stop run"))
      val history = contentAsString(TestApp.get(app, s"/configuration?conf=$conf", user))
      assertTrue(history.contains(s"""<a href="record?record_id=$record">"""))
      assertTrue(history.contains("(No link provided)"))
      assertFalse((page + history).contains("src=\"http://"))
      // The history script carries each record's date, f1 and id. The date pattern matches a
      // Timestamp printed with a .0 fraction.
      assertTrue(history.matches(s"""(?s).*'sdate':'\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d\\.0',"close":\\+${(p \ "f1").as[Double]},'id':$record.*"""))
      assertTrue(history.contains(s"close: +${(p \ "f1").as[Double]}")) // the best score
    } finally solver.stop(0)
  }

  @Test def unreachableSolverSkipsEveryInstance(): Unit = {
    val app = TestApp()
    val closed = new ServerSocket(0)
    // Closing the socket frees its port, so each connection is refused and each instance is
    // skipped.
    closed.close()
    running(app) {
      val user = TestApp.signUp(app, "ann")
      val (_, record) = startRun(app, user, s"http://localhost:${closed.getLocalPort}/")
      val p = pollUntil(app, user, record, "Finished")
      assertEquals(6, (p \ "skipped").as[Int])
      assertEquals(0, (p \ "completed").as[Int])
      assertEquals(0, (p \ "goldCount").as[Int])
      assertEquals(0.0, (p \ "f1").as[Double], 0.0)
    }
  }

  @Test def stopKeepsTheRecordAndDeleteRemovesIt(): Unit = {
    val app = TestApp()
    val silent = new ServerSocket(0) // takes connections and never answers
    try running(app) {
      val user = TestApp.signUp(app, "ann")
      val (conf, record) = startRun(app, user, s"http://localhost:${silent.getLocalPort}/")
      val running = contentAsString(TestApp.get(app, s"/record?record_id=$record", user))
      assertTrue(running.contains("Stop run"))
      assertTrue(running.contains("$('#average').html(progress_info.averageSolveTime);"))
      // Waits until the run thread has loaded the instances and set Running, so the stop lands
      // during a call.
      pollUntil(app, user, record, "Running")
      val stopped = TestApp.post(app, "/stopRun", user, "record_id" -> record, "configuration_id" -> conf)
      assertEquals(Some(s"/record?record_id=$record"), redirectLocation(stopped))
      // Stop marks the run done while the first call still waits, so no instance is counted as
      // completed.
      assertEquals(0, (pollUntil(app, user, record, "Stopped") \ "completed").as[Int])
      val page = contentAsString(TestApp.get(app, s"/record?record_id=$record", user))
      assertFalse(page.contains("Stop run"))
      assertTrue(page.contains("Delete this record"))

      val deleted = TestApp.post(app, "/deleteRecord", user, "record_id" -> record, "configuration_id" -> conf)
      assertEquals(Some(s"/configuration?conf=$conf"), redirectLocation(deleted))
      assertEquals(NOT_FOUND, status(TestApp.get(app, s"/record?record_id=$record", user)))
      // After the delete, the configuration page no longer links the record.
      assertFalse(contentAsString(TestApp.get(app, s"/configuration?conf=$conf", user))
        .contains(s"""<a href="record?record_id=$record">"""))
    } finally silent.close()
  }
}
