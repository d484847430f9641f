package controllers

import play.api.mvc._

/** The base of the site's controllers: the logged-in user and the posted form fields. */
abstract class TeamController(cc: ControllerComponents) extends AbstractController(cc) {

  /** The logged-in user's name and team, kept in the session at login. */
  def loggedIn(request: RequestHeader): Option[(String, String)] =
    for (user <- request.session.get("user"); team <- request.session.get("team")) yield (user, team)

  /** An action given the logged-in user's name and team; a visitor who is not logged in goes to /login. */
  def TeamAction(page: Request[AnyContent] => (String, String) => Result): Action[AnyContent] = Action { request =>
    loggedIn(request).fold(Redirect(routes.Application.login()))(page(request).tupled)
  }

  /** The posted fields of these names, "" where one is missing. */
  def fields(names: String*)(implicit request: Request[AnyContent]): Seq[String] = {
    val form = request.body.asFormUrlEncoded.getOrElse(Map.empty)
    names.map(name => form.get(name).flatMap(_.headOption).getOrElse(""))
  }
}
