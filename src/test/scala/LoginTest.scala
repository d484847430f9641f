/*
 * Checks that signing up, logging out and logging in again move the user and team in and out of
 * the session. It also checks that each sign-up mistake returns the login page with its error and
 * no session. The later login with pw and the Red Team assertion show what signUp's defaults are.
 */
import org.junit.Assert._
import org.junit.Test
import play.api.mvc.Session
import play.api.test.Helpers._

class LoginTest {

  @Test def signUpLogOutAndLogInAgain(): Unit = {
    val app = TestApp()
    running(app) {
      val user = TestApp.signUp(app, "ann")
      assertEquals(Some("ann"), user.get("user"))
      assertEquals(Some("Red Team"), user.get("team"))
      val out = TestApp.get(app, "/logout", user)
      assertEquals(Some("/"), redirectLocation(out))
      assertEquals(None, session(out).get("user"))
      // Session() is empty, so the login must work with no earlier session.
      val in = TestApp.post(app, "/loginUser", Session(), "loginUsername" -> "ann", "loginPassword" -> "pw")
      assertEquals(Some("/"), redirectLocation(in))
      assertEquals(Some("Red Team"), session(in).get("team"))
      val wrong = TestApp.post(app, "/loginUser", Session(), "loginUsername" -> "ann", "loginPassword" -> "nope")
      assertEquals(BAD_REQUEST, status(wrong))
      assertTrue(contentAsString(wrong).contains("Wrong username or password."))
      // The failed login page keeps the typed username in its field.
      assertTrue(contentAsString(wrong).contains("value=\"ann\""))
      assertEquals(None, session(wrong).get("user"))
    }
  }

  @Test def signUpMistakesShowTheLoginPage(): Unit = {
    val app = TestApp()
    running(app) {
      TestApp.signUp(app, "ann")
      val form = Map("username" -> "bob", "password" -> "pw", "verify" -> "pw", "teamName" -> "Blue Team",
        "teamPassword" -> "bluepass")
      // Each case changes one field of an otherwise valid Blue Team sign-up. The taken-name case
      // relies on the earlier signUp of that name.
      for ((change, error) <- Seq("username" -> "" -> "Enter a username and a password.",
        "username" -> "ann" -> "That username is taken.",
        "verify" -> "other" -> "The passwords do not match.",
        "teamPassword" -> "redpass" -> "Wrong team password.")) {
        val page = TestApp.post(app, "/addUser", Session(), (form + change).toSeq: _*)
        assertEquals(BAD_REQUEST, status(page))
        assertTrue(contentAsString(page).contains(error))
        // A page script restores the chosen team, so the reshown form keeps it.
        assertTrue(contentAsString(page).contains("$(\"#teamName\").val(\"Blue Team\")"))
        assertEquals(None, session(page).get("user"))
      }
      val login = contentAsString(TestApp.get(app, "/login"))
      assertTrue(login.contains("<option value=\"Blue Team\">"))
      // The check covers the whole login page, including the header's stylesheet.
      assertFalse(login.contains("http://")) // its scripts and stylesheets come over HTTPS
    }
  }
}
