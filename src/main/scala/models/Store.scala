/*
 * Keeps teams, users, configurations, records and dataset instances in a SQL database. Every call
 * goes through the private helpers statement, query, update and insert, which take SQL with ?
 * placeholders and bind the arguments in order. Reads and deletes of a team's data filter by that
 * team in SQL, so another team's ids match no row. Lists and maps meant for the views come back as
 * Java collections.
 */
package models

import java.sql.{Connection, PreparedStatement, ResultSet, Statement}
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
    // The check and the insert share one transaction, so an insert that throws rolls back with it.
    val taken = statement(c, "SELECT 1 FROM users WHERE name = ?", name).executeQuery().next()
    if (!taken) statement(c, "INSERT INTO users (name, password, team) VALUES (?, ?, ?)", name, password, team).executeUpdate()
    !taken
  }

  /** The user's team, when the password is the user's. */
  def userTeam(name: String, password: String): Option[String] =
    query("SELECT team FROM users WHERE name = ? AND password = ?", name, password)(_.getString(1)).headOption

  def tasks(): java.util.List[String] =
    // UNION drops duplicates, so a task found in both tables is listed once; ORDER BY 1 sorts on
    // that single column.
    query("SELECT task FROM task_variants UNION SELECT task FROM datasets ORDER BY 1")(_.getString(1)).asJava

  def variantsByTask(): java.util.Map[String, java.util.List[String]] =
    byTask("SELECT task, variant FROM task_variants ORDER BY variant")

  def datasetsByTask(): java.util.Map[String, java.util.List[String]] =
    byTask("SELECT task, name FROM datasets ORDER BY name")

  /** The team's configurations, without their records. */
  def configurations(team: String): java.util.List[Configuration] =
    query("SELECT * FROM configurations WHERE team = ? ORDER BY id", team)(configuration(_, Nil)).asJava

  /** The team's configuration of this id, with its records oldest first. */
  def configuration(id: Int, team: String): Option[Configuration] = {
    // lazy, so the records query runs only if a configuration row matched, and at most once.
    lazy val records = query("SELECT * FROM records WHERE configuration = ? ORDER BY date, id", id)(record)
    query("SELECT * FROM configurations WHERE id = ? AND team = ?", id, team)(configuration(_, records)).headOption
  }

  def addConfiguration(team: String, name: String, description: String, task: String, dataset: String,
                       variant: String): Int =
    insert("INSERT INTO configurations (team, name, description, task, dataset, variant) VALUES (?, ?, ?, ?, ?, ?)",
      team, name, description, task, dataset, variant)

  /** Deletes the team's configuration and, with it, its records. */
  def deleteConfiguration(id: Int, team: String): Unit =
    update("DELETE FROM configurations WHERE id = ? AND team = ?", id, team)

  /** The team's record of this id. */
  def record(id: Int, team: String): Option[Record] = query("SELECT r.* FROM records r JOIN configurations c " +
    "ON c.id = r.configuration WHERE r.id = ? AND c.team = ?", id, team)(record).headOption

  /** A running record of the configuration, dated now; gives its id. */
  def addRecord(configuration: Int, author: String, repo: String, comment: String): Int =
    // LOCALTIMESTAMP takes the date from the database clock. running starts TRUE, and saveMetrics
    // sets it to FALSE when the run finishes or is stopped.
    insert("INSERT INTO records (configuration, date, author, repo, comment, running) " +
      "VALUES (?, LOCALTIMESTAMP, ?, ?, ?, TRUE)", configuration, author, repo, comment)

  /** Ends the record's run with these metrics. */
  def saveMetrics(record: Int, m: Metrics): Unit =
    update("UPDATE records SET running = FALSE, precision = ?, recall = ?, f1 = ?, average_solve_time = ?, " +
      "gold_count = ?, correct_count = ?, predicted_count = ?, missed_count = ?, extra_count = ? WHERE id = ?",
      m.precision, m.recall, m.f1, m.averageSolveTime, m.gold_count, m.correct_count, m.predicted_count,
      m.missed_count, m.extra_count, record)

  /**
   * The subquery limits the delete to the team's configurations, so another team's id deletes
   * nothing and raises no error.
   */
  def deleteRecord(id: Int, team: String): Unit = update("DELETE FROM records WHERE id = ? AND configuration IN " +
    "(SELECT id FROM configurations WHERE team = ?)", id, team)

  /** The dataset's sentences: each one's tokens and gold labels. */
  def instances(dataset: String): List[(Array[String], Array[String])] =
    // Tokens and labels are stored separated by spaces, so "The dog" becomes Array(The, dog) and
    // the i-th label lines up with the i-th token.
    query("SELECT tokens, labels FROM instances WHERE dataset = ? ORDER BY id", dataset)(row =>
      (row.getString("tokens").split(" "), row.getString("labels").split(" ")))

  /** The second column of each row, listed under the task in its first; every task has a list. */
  private def byTask(sql: String): java.util.Map[String, java.util.List[String]] = {
    // The rows are read once and then filtered for each task. A task with no rows therefore gets
    // an empty list instead of no key. The backquoted task matches only rows whose first column
    // equals it.
    val rows = query(sql)(row => row.getString(1) -> row.getString(2))
    tasks().asScala.map(task => task -> rows.collect { case (`task`, value) => value }.asJava).toMap.asJava
  }

  private def configuration(row: ResultSet, records: => List[Record]) =
    Configuration(row.getInt("id"), row.getString("name"), row.getString("description"), row.getString("task"),
      row.getString("dataset"), row.getString("variant"), records.asJava)

  private def record(row: ResultSet) =
    // getDouble and getInt give 0 for a SQL NULL, so a metric column left unset reads as 0.
    Record(row.getInt("id"), row.getInt("configuration"), row.getTimestamp("date"), row.getString("author"),
      row.getString("repo"), row.getString("comment"), row.getBoolean("running"),
      Metrics(row.getDouble("precision"), row.getDouble("recall"), row.getDouble("f1"),
        row.getDouble("average_solve_time"), row.getInt("gold_count"), row.getInt("correct_count"),
        row.getInt("predicted_count"), row.getInt("missed_count"), row.getInt("extra_count")))

  private def statement(c: Connection, sql: String, args: Any*): PreparedStatement = {
    // Generated keys are requested on every statement so that insert can read the new id; query
    // and update never read them.
    val s = c.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS)
    // JDBC parameters start at 1, so args(0) binds the first ?.
    for ((arg, i) <- args.zipWithIndex) s.setObject(i + 1, arg)
    s
  }

  private def query[T](sql: String, args: Any*)(row: ResultSet => T): List[T] = db.withConnection { c =>
    val rows = statement(c, sql, args: _*).executeQuery()
    // The one ResultSet is advanced by takeWhile(_.next()), and toList reads every row before
    // withConnection releases the connection.
    Iterator.continually(rows).takeWhile(_.next()).map(row).toList
  }

  private def update(sql: String, args: Any*): Unit = db.withConnection(statement(_, sql, args: _*).executeUpdate())

  /** Runs the insert; gives the new row's id. */
  private def insert(sql: String, args: Any*): Int = db.withConnection { c =>
    // The first generated key is read as the id, so the insert must create exactly one row with an
    // integer key.
    val s = statement(c, sql, args: _*)
    s.executeUpdate()
    val keys = s.getGeneratedKeys
    keys.next()
    keys.getInt(1)
  }
}
