package models

import java.sql.{Connection, PreparedStatement, ResultSet}
import javax.inject.{Inject, Singleton}

import play.api.db.Database

import scala.collection.JavaConverters._

/** The site's data, read and written through plain JDBC. */
@Singleton
class Store @Inject()(db: Database) {

  def teamNames(): java.util.List[String] = query("SELECT name FROM teams ORDER BY name")(_.getString(1)).asJava

  def teamPassword(team: String): Option[String] =
    query("SELECT password FROM teams WHERE name = ?", team)(_.getString(1)).headOption

  /** Adds the user, unless the name is taken: then false. */
  def addUser(name: String, password: String, team: String): Boolean = db.withTransaction { c =>
    val taken = statement(c, "SELECT 1 FROM users WHERE name = ?", name).executeQuery().next()
    if (!taken) statement(c, "INSERT INTO users (name, password, team) VALUES (?, ?, ?)", name, password, team).executeUpdate()
    !taken
  }

  /** The user's team, when the password is the user's. */
  def userTeam(name: String, password: String): Option[String] =
    query("SELECT team FROM users WHERE name = ? AND password = ?", name, password)(_.getString(1)).headOption

  private def statement(c: Connection, sql: String, args: Any*): PreparedStatement = {
    val s = c.prepareStatement(sql)
    for ((arg, i) <- args.zipWithIndex) s.setObject(i + 1, arg)
    s
  }

  private def query[T](sql: String, args: Any*)(row: ResultSet => T): List[T] = db.withConnection { c =>
    val rows = statement(c, sql, args: _*).executeQuery()
    Iterator.continually(rows).takeWhile(_.next()).map(row).toList
  }
}
