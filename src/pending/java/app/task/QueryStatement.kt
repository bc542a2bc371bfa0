/*
 * Empty SqlStatement implementation that adds no members or behavior of its own.
 */
package app.task

import sqlite.SqlStatement

class QueryStatement : SqlStatement {
}
