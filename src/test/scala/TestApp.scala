import java.util.UUID

import play.api.Application
import play.api.inject.guice.GuiceApplicationBuilder
import play.api.mvc.{Result, Session}
import play.api.test.FakeRequest
import play.api.test.Helpers._

import scala.concurrent.Future

/** The site as Play wires it, on a new in-memory database, and the requests of a user's browser. */
object TestApp {
  def apply(): Application =
    new GuiceApplicationBuilder().configure("db.default.url" -> s"jdbc:h2:mem:${UUID.randomUUID}").build()

  def get(app: Application, path: String, user: Session = Session()): Future[Result] =
    route(app, FakeRequest(GET, path).withSession(user.data.toSeq: _*)).get

  def post(app: Application, path: String, user: Session, fields: (String, String)*): Future[Result] =
    route(app, FakeRequest(POST, path).withSession(user.data.toSeq: _*).withFormUrlEncodedBody(fields: _*)).get

  /** Signs a new user up in a seeded team; gives the user's session. */
  def signUp(app: Application, name: String, team: String = "Red Team", teamPassword: String = "redpass"): Session =
    session(post(app, "/addUser", Session(),
      "username" -> name, "password" -> "pw", "verify" -> "pw", "teamName" -> team, "teamPassword" -> teamPassword))

  /** Adds a configuration of the seeded task; gives its page's path. */
  def addConfiguration(app: Application, user: Session, name: String): String =
    redirectLocation(post(app, "/submitConfiguration", user, "configurationname" -> name,
      "description" -> s"about $name", "task" -> "Part of Speech Tagging", "dataset" -> "Penn Treebank sentences",
      "taskvariant" -> "Penn Treebank tag set")).get
}
