package models

import scala.beans.BeanProperty
import scala.collection.JavaConverters._

/** The base of every page's view model: the logged-in user's name, which the header shows. */
class ViewModel(@BeanProperty val user: String)

class WelcomeViewModel extends ViewModel("")

/** The login page: its error text, the names typed so far, the chosen team and the teams to choose from. */
class LoginViewModel(@BeanProperty val errorMessage: String,
                     @BeanProperty val username: String,
                     @BeanProperty val loginUsername: String,
                     @BeanProperty val teamName: String,
                     @BeanProperty val teamNames: java.util.List[String]) extends ViewModel("")

/** The team's configurations on the home page. */
class HomeViewModel(user: String, @BeanProperty val configurations: java.util.List[Configuration]) extends ViewModel(user)

/** The add-configuration form: the tasks, and each task's variants and datasets. */
class AddConfigurationViewModel(user: String,
                                @BeanProperty val tasks: java.util.List[String],
                                @BeanProperty val task_variants: java.util.Map[String, java.util.List[String]],
                                @BeanProperty val datasets: java.util.Map[String, java.util.List[String]]) extends ViewModel(user)

/** The configuration page; the best score is the highest f1 of its records, 0 when there are none. */
class RecipeViewModel(user: String, @BeanProperty val configuration: Configuration) extends ViewModel(user) {
  def getBest_score: Double = (0.0 +: configuration.getRecords.asScala.map(_.getMetrics.getF1)).max
}

/** The run form of a configuration. */
class AddRunViewModel(user: String, @BeanProperty val configuration: Configuration) extends ViewModel(user)

class RecordViewModel(user: String, @BeanProperty val record: Record) extends ViewModel(user)
