package app.core;

/**
 * The context a parser's keyword tokens and resources belong to.
 */
public class ParserContext {
}
