package controllers

import javax.inject.Inject
import models._
import play.api.mvc._

/** The welcome page. */
class Application @Inject()(cc: ControllerComponents) extends AbstractController(cc) {

  def index = Action(Ok(views.html.welcome(new WelcomeViewModel)))
}
