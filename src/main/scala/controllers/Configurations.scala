package controllers

import javax.inject.Inject
import models._
import play.api.mvc._

/** A team's configurations: the form that adds one, its page and its deletion. */
class Configurations @Inject()(store: Store, cc: ControllerComponents) extends TeamController(cc) {

  def addConfiguration = TeamAction { implicit request => (user, team) => Ok(form(user)) }

  /** A configuration of the user's team, then its page; an empty name shows the form again. */
  def submitConfiguration = TeamAction { implicit request => (user, team) =>
    val Seq(name, description, task, dataset, variant) =
      fields("configurationname", "description", "task", "dataset", "taskvariant")
    if (name.trim.isEmpty) BadRequest(form(user))
    else Redirect(routes.Configurations.configuration(
      store.addConfiguration(team, name, description, task, dataset, variant)))
  }

  def configuration(conf: Int) = TeamAction { implicit request => (user, team) =>
    store.configuration(conf, team).fold(NotFound("No such configuration"))(configuration =>
      Ok(views.html.recipe(new RecipeViewModel(user, configuration))))
  }

  def deleteConfiguration = TeamAction { implicit request => (user, team) =>
    store.deleteConfiguration(fields("conf").head.toInt, team)
    Redirect(routes.Application.index())
  }

  private def form(user: String) = views.html.addConfiguration(
    new AddConfigurationViewModel(user, store.tasks(), store.variantsByTask(), store.datasetsByTask()))
}
