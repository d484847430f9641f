/*
 * Solver stand-in: a small part of speech tagging web service for trying runs, since a team's own solver
 * is a web service outside this program. It tags each token by rules (a short list of closed-class words,
 * punctuation, digits, capitals, suffixes), never from the dataset. POST the tokens, one a line; the answer
 * is the Penn Treebank tags, one a line. Its argument is the port.
 */
package stubs

import java.net.InetSocketAddress
import java.nio.charset.StandardCharsets.UTF_8

import com.sun.net.httpserver.HttpServer

object PosSolver {
  private val closedClass = Map(
    "the" -> "DT", "a" -> "DT", "an" -> "DT", "this" -> "DT", "that" -> "DT", "some" -> "DT",
    "of" -> "IN", "in" -> "IN", "on" -> "IN", "at" -> "IN", "about" -> "IN", "with" -> "IN", "for" -> "IN",
    "from" -> "IN", "by" -> "IN", "to" -> "TO", "and" -> "CC", "or" -> "CC", "but" -> "CC",
    "i" -> "PRP", "he" -> "PRP", "she" -> "PRP", "it" -> "PRP", "we" -> "PRP", "they" -> "PRP", "you" -> "PRP",
    "is" -> "VBZ", "are" -> "VBP", "was" -> "VBD", "were" -> "VBD", "be" -> "VB", "not" -> "RB",
    "will" -> "MD", "can" -> "MD", "would" -> "MD", "should" -> "MD", "must" -> "MD")

  def tag(token: String): String = {
    val word = token.toLowerCase
    if (closedClass.contains(word)) closedClass(word)
    else if (!token.exists(_.isLetterOrDigit)) token // punctuation is its own tag
    else if (token.exists(_.isDigit)) "CD"
    else if (token.head.isUpper) "NNP"
    else if (word.endsWith("ing")) "VBG"
    else if (word.endsWith("ed")) "VBD"
    else if (word.endsWith("ly")) "RB"
    else if (word.endsWith("s")) "NNS"
    else "NN"
  }

  def start(port: Int): HttpServer = {
    val server = HttpServer.create(new InetSocketAddress(port), 0)
    server.createContext("/", exchange => {
      val tokens = new String(exchange.getRequestBody.readAllBytes(), UTF_8).linesIterator
      val answer = tokens.map(tag).mkString("\n").getBytes(UTF_8)
      exchange.sendResponseHeaders(200, answer.length)
      exchange.getResponseBody.write(answer)
      exchange.close()
    })
    server.start()
    server
  }

  def main(args: Array[String]): Unit = start(args(0).toInt)
}
