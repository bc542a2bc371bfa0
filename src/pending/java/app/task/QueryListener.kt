/*
 * Empty SqlDatabase implementation, the owner type in most task runnables' kind 0 branch.
 */
package app.task

import sqlite.SqlDatabase

class QueryListener : SqlDatabase {
}
