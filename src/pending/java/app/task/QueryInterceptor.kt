/*
 * Empty SqlProgram implementation that query branches of the task runnables cast to.
 */
package app.task

import sqlite.SqlProgram

class QueryInterceptor : SqlProgram {
}
