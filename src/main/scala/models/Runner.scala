package models

import java.net.URI
import java.net.http.{HttpClient, HttpRequest, HttpResponse}
import java.time.Duration
import java.util.concurrent.ConcurrentHashMap
import javax.inject.{Inject, Singleton}

import play.api.libs.json.{JsObject, Json}

import scala.util.control.NonFatal

/** How far a run has got, kept in memory for the record page's poll; read and written under its lock. */
class Progress {
  var status = "Pulling instances from the database"
  var total, completed, skipped, gold, predicted, correct = 0
  var solveMillis = 0L
  var done = false

  def metrics: Metrics = synchronized {
    Metrics.fromCounts(gold, predicted, correct, if (completed == 0) 0.0 else solveMillis.toDouble / completed)
  }

  def json: JsObject = synchronized {
    val m = metrics
    Json.obj("percent_complete" -> (if (total == 0) 0 else (completed + skipped) * 100 / total),
      "completed" -> completed, "skipped" -> skipped, "total" -> total, "status" -> status,
      "precision" -> m.precision, "recall" -> m.recall, "f1" -> m.f1, "averageSolveTime" -> m.averageSolveTime,
      "goldCount" -> m.gold_count, "correctCount" -> m.correct_count, "predictedCount" -> m.predicted_count,
      "missedCount" -> m.missed_count, "extraCount" -> m.extra_count)
  }
}

/**
 * Runs solvers in the background, a thread a run. Each instance of the dataset goes to the solver's URL as an
 * HTTP POST of its tokens, one a line; the answer is its labels, one a line. A call that fails is skipped.
 */
@Singleton
class Runner @Inject()(store: Store) {
  private val runs = new ConcurrentHashMap[Int, Progress]
  private val client =
    HttpClient.newBuilder().version(HttpClient.Version.HTTP_1_1).connectTimeout(Duration.ofSeconds(10)).build()

  def progress(record: Int): Option[Progress] = Option(runs.get(record))

  def start(record: Int, url: String, dataset: String): Unit = {
    val progress = new Progress
    runs.put(record, progress)
    new Thread(() => {
      val instances = store.instances(dataset)
      progress.synchronized { progress.total = instances.size; progress.status = "Running" }
      for ((tokens, gold) <- instances if !progress.synchronized(progress.done)) solve(progress, url, tokens, gold)
      finish(record, progress, "Finished")
    }).start()
  }

  /** Stops the record's run; the metrics so far go into the record. */
  def stop(record: Record): Unit = progress(record.getRecord_id) match {
    case Some(progress) => finish(record.getRecord_id, progress, "Stopped")
    case None => store.saveMetrics(record.getRecord_id, record.getMetrics) // its run ended with the server
  }

  private def finish(record: Int, progress: Progress, status: String): Unit = progress.synchronized {
    if (!progress.done) {
      progress.done = true
      progress.status = status
      store.saveMetrics(record, progress.metrics)
    }
  }

  private def solve(progress: Progress, url: String, tokens: Array[String], gold: Array[String]): Unit = {
    val started = System.currentTimeMillis
    val answer = try {
      val request = HttpRequest.newBuilder(URI.create(url)).header("Content-Type", "text/plain; charset=utf-8")
        .POST(HttpRequest.BodyPublishers.ofString(tokens.mkString("\n"))).build()
      val response = client.send(request, HttpResponse.BodyHandlers.ofString())
      if (response.statusCode / 100 == 2) Some(response.body.linesIterator.toArray) else None
    } catch {
      case NonFatal(_) => None
    }
    val millis = System.currentTimeMillis - started
    progress.synchronized {
      if (!progress.done) answer match {
        case Some(labels) =>
          progress.completed += 1
          progress.solveMillis += millis
          progress.gold += gold.length
          progress.predicted += labels.length
          progress.correct += gold.zip(labels).count { case (g, l) => g == l }
        case None => progress.skipped += 1
      }
    }
  }
}
