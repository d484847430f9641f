/*
 * Serves the root page and the account actions. The root page lists the team's configurations when
 * the session holds both a user and a team, and shows the welcome page otherwise. Signing up and
 * logging in both end in logIn, which stores those two session keys and redirects to the root
 * page. A failed attempt answers BadRequest with the login page, its error and the names typed so
 * far.
 */
package controllers

import javax.inject.Inject
import models._
import play.api.mvc._

/** The welcome page or the team's home list, and signing up, logging in and out. */
class Application @Inject()(store: Store, cc: ControllerComponents) extends TeamController(cc) {

  def index = Action { request =>
    loggedIn(request) match {
      case Some((user, team)) => Ok(views.html.home(new HomeViewModel(user, store.configurations(team))))
      case None => Ok(views.html.welcome(new WelcomeViewModel))
    }
  }

  def login = Action(Ok(loginPage()))

  def addUser = Action { implicit request =>
    // fields gives one value for each name, "" for a missing one, so this five-way pattern always
    // matches.
    val Seq(username, password, verify, teamName, teamPassword) =
      fields("username", "password", "verify", "teamName", "teamPassword")
    // The first failing check wins. addUser comes last because it writes the user, so a form with
    // any other mistake never creates one. An empty error means every check passed.
    val error =
      if (username.trim.isEmpty || password.isEmpty) "Enter a username and a password."
      else if (password != verify) "The passwords do not match."
      else if (!store.teamPassword(teamName).contains(teamPassword)) "Wrong team password."
      else if (!store.addUser(username, password, teamName)) "That username is taken."
      else ""
    if (error.isEmpty) logIn(username, teamName)
    else BadRequest(loginPage(error, username = username, teamName = teamName))
  }

  def loginUser = Action { implicit request =>
    val Seq(username, password) = fields("loginUsername", "loginPassword")
    store.userTeam(username, password) match {
      case Some(team) => logIn(username, team)
      case None => BadRequest(loginPage("Wrong username or password.", loginUsername = username))
    }
  }

  /**
   * withNewSession drops both user and team, so loggedIn gives None on the next request.
   */
  def logout = Action(Redirect(routes.Application.index()).withNewSession)

  private def logIn(user: String, team: String) =
    Redirect(routes.Application.index()).withSession("user" -> user, "team" -> team)

  private def loginPage(error: String = "", username: String = "", loginUsername: String = "", teamName: String = "") =
    views.html.login(new LoginViewModel(error, username, loginUsername, teamName, store.teamNames()))
}
