/*
 * Checks that a freshly built app, on its own in-memory database, serves the welcome page with its
 * title text, its stylesheet and its sorting script.
 */
import org.junit.Assert._
import org.junit.Test
import play.api.test.Helpers._

class WelcomeTest {

  @Test def welcomePageWithItsAssets(): Unit = {
    val app = TestApp()
    implicit val mat = app.materializer // the assets are streamed
    // running starts the app for the block and stops it afterwards, so each request must be made
    // inside it.
    running(app) {
      val page = TestApp.get(app, "/")
      assertEquals(OK, status(page))
      assertTrue(contentAsString(page).contains("OPEN-EVAL"))
      val css = TestApp.get(app, "/assets/stylesheets/welcome.css")
      assertEquals(OK, status(css))
      assertTrue(contentAsString(css).contains("#loginButton"))
      assertEquals(OK, status(TestApp.get(app, "/assets/javascripts/sorttable.js")))
    }
  }
}
