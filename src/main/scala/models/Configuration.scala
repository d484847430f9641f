package models

import java.sql.Timestamp

import scala.beans.BeanProperty

/** A team's choice of task, task variant and dataset, with its records oldest first. */
case class Configuration(@BeanProperty configuration_id: Int,
                         @BeanProperty configuration_name: String,
                         @BeanProperty description: String,
                         @BeanProperty task: String,
                         @BeanProperty dataset: String,
                         @BeanProperty variant: String,
                         @BeanProperty records: java.util.List[Record])

/** One run of a configuration's solver over its dataset. */
case class Record(@BeanProperty record_id: Int,
                  @BeanProperty configuration_id: Int,
                  @BeanProperty date: Timestamp,
                  @BeanProperty author: String,
                  @BeanProperty repo: String,
                  @BeanProperty comment: String,
                  @BeanProperty isRunning: Boolean,
                  @BeanProperty metrics: Metrics)

case class Metrics(@BeanProperty precision: Double,
                   @BeanProperty recall: Double,
                   @BeanProperty f1: Double,
                   @BeanProperty averageSolveTime: Double,
                   @BeanProperty gold_count: Int,
                   @BeanProperty correct_count: Int,
                   @BeanProperty predicted_count: Int,
                   @BeanProperty missed_count: Int,
                   @BeanProperty extra_count: Int)

object Metrics {
  /** The metrics of a run from its label counts; a ratio whose divisor is 0 is 0. */
  def fromCounts(gold: Int, predicted: Int, correct: Int, averageSolveTime: Double): Metrics = {
    def ratio(a: Double, b: Double) = if (b == 0) 0.0 else a / b
    val precision = ratio(correct, predicted)
    val recall = ratio(correct, gold)
    Metrics(precision, recall, ratio(2 * precision * recall, precision + recall), averageSolveTime,
      gold, correct, predicted, gold - correct, predicted - correct)
  }
}
