import org.junit.Assert._
import org.junit.Test
import play.api.test.FakeRequest
import play.api.test.Helpers._

class WelcomeTest {

  @Test def welcomePageWithItsAssets(): Unit = {
    val app = TestApp()
    implicit val mat = app.materializer
    running(app) {
      val page = route(app, FakeRequest(GET, "/")).get
      assertEquals(OK, status(page))
      assertTrue(contentAsString(page).contains("OPEN-EVAL"))
      val css = route(app, FakeRequest(GET, "/assets/stylesheets/welcome.css")).get
      assertEquals(OK, status(css))
      assertTrue(contentAsString(css).contains("#loginButton"))
      assertEquals(OK, status(route(app, FakeRequest(GET, "/assets/javascripts/sorttable.js")).get))
    }
  }
}
