import java.util.UUID

import play.api.Application
import play.api.inject.guice.GuiceApplicationBuilder

/** The site as Play wires it, on a new in-memory database. */
object TestApp {
  def apply(): Application =
    new GuiceApplicationBuilder().configure("db.default.url" -> s"jdbc:h2:mem:${UUID.randomUUID}").build()
}
