/*
 * Drives the configuration pages end to end through the TestApp helpers. A signed-up user gets the
 * add form filled from the seeded tasks, variants and datasets, adds two configurations, opens one
 * and deletes it. A request with no session is sent to /login, and a user of another team gets
 * NotFound.
 */
import org.junit.Assert._
import org.junit.Test
import play.api.test.Helpers._

class ConfigurationTest {

  @Test def addListOpenAndDelete(): Unit = {
    val app = TestApp()
    running(app) {
      val user = TestApp.signUp(app, "ann")
      val form = contentAsString(TestApp.get(app, "/addConfiguration", user))
      assertTrue(form.contains("<option value=\"Penn Treebank sentences\">"))
      assertTrue(form.contains("<option value=\"Penn Treebank tag set\">"))
      assertTrue(form.contains(" \"Part of Speech Tagging\":")) // the script's task keys
      // A name of only spaces counts as empty, so the form comes back with BAD_REQUEST and nothing
      // is added.
      assertEquals(BAD_REQUEST, status(TestApp.post(app, "/submitConfiguration", user, "configurationname" -> " ")))
      // Before any add, the home page holds no configuration link.
      assertFalse(contentAsString(TestApp.get(app, "/", user)).contains("/configuration?conf="))

      val first = TestApp.addConfiguration(app, user, "first")
      val second = TestApp.addConfiguration(app, user, "second")
      assertTrue(first.startsWith("/configuration?conf="))
      val home = contentAsString(TestApp.get(app, "/", user))
      assertTrue(home.contains(s"""<a href="$first">first</a>"""))
      assertTrue(home.contains(s"""<a href="$second">second</a>"""))
      val page = contentAsString(TestApp.get(app, first, user))
      assertTrue(page.contains("Configuration first"))
      assertTrue(page.contains("about first"))
      // A configuration with no records writes an empty best_data array.
      assertTrue(page.contains("best_data = [];"))

      val deleted = TestApp.post(app, "/deleteConfiguration", user, "conf" -> first.stripPrefix("/configuration?conf="))
      assertEquals(Some("/"), redirectLocation(deleted))
      // The deleted id now gives NOT_FOUND, while the other configuration still opens.
      assertEquals(NOT_FOUND, status(TestApp.get(app, first, user)))
      assertEquals(OK, status(TestApp.get(app, second, user)))
      assertFalse(contentAsString(TestApp.get(app, "/", user)).contains(">first<"))
    }
  }

  @Test def pagesNeedTheUsersTeam(): Unit = {
    val app = TestApp()
    running(app) {
      val conf = TestApp.addConfiguration(app, TestApp.signUp(app, "ann"), "red")
      assertEquals(Some("/login"), redirectLocation(TestApp.get(app, conf)))
      assertEquals(Some("/login"), redirectLocation(TestApp.get(app, "/addConfiguration")))
      val blue = TestApp.signUp(app, "bob", "Blue Team", "bluepass")
      // The second user is in Blue Team, so the first user's configuration is NotFound for them
      // and missing from their home page.
      assertEquals(NOT_FOUND, status(TestApp.get(app, conf, blue)))
      assertFalse(contentAsString(TestApp.get(app, "/", blue)).contains(conf))
    }
  }
}
