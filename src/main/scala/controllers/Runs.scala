/*
 * Handles a run from its form to its record. startRun adds a running record, has the runner start
 * it and redirects to the record page, which polls progress for the live counts. Each action looks
 * up the configuration or record with the session's team. An id of another team's data therefore
 * gives NotFound or changes nothing.
 */
package controllers

import javax.inject.Inject
import models._
import play.api.mvc._

/** Runs of a configuration's solver: the run form, the record page with its progress, stop and delete. */
class Runs @Inject()(store: Store, runner: Runner, cc: ControllerComponents) extends TeamController(cc) {

  def addRun(conf: Int) = TeamAction { implicit request => (user, team) =>
    store.configuration(conf, team).fold(NotFound("No such configuration"))(configuration =>
      Ok(views.html.addRun(new AddRunViewModel(user, configuration))))
  }

  /** A running record dated now, its run started, then its page. */
  def startRun = TeamAction { implicit request => (user, team) =>
    val Seq(conf, url, author, repo, comment) = fields("conf", "url", "author", "repo", "comment")
    store.configuration(conf.toInt, team).fold(NotFound("No such configuration")) { configuration =>
      // The record is added before the run starts, so the runner has its id when it saves the
      // metrics.
      val record = store.addRecord(configuration.getConfiguration_id, author, repo, comment)
      runner.start(record, url, configuration.getDataset)
      Redirect(routes.Runs.record(record))
    }
  }

  def record(record_id: Int) = TeamAction { implicit request => (user, team) =>
    store.record(record_id, team).fold(NotFound("No such record"))(record =>
      Ok(views.html.record(new RecordViewModel(user, record))))
  }

  def progress(record: Int) = TeamAction { implicit request => (user, team) =>
    // A record of the team with no progress in this runner's memory, as after a restart, also
    // gives NotFound.
    store.record(record, team).flatMap(_ => runner.progress(record)).fold(NotFound("No such run"))(progress =>
      Ok(progress.json))
  }

  def stopRun = TeamAction { implicit request => (user, team) =>
    val id = fields("record_id").head.toInt
    // A record of another team stops nothing, but the redirect still happens.
    store.record(id, team).foreach(runner.stop)
    Redirect(routes.Runs.record(id))
  }

  def deleteRecord = TeamAction { implicit request => (user, team) =>
    // configuration_id only chooses where to redirect; the delete itself checks the team.
    val Seq(id, conf) = fields("record_id", "configuration_id")
    store.deleteRecord(id.toInt, team)
    Redirect(routes.Configurations.configuration(conf.toInt))
  }
}
