// Stand-in for the database library's open-helper callback type (absent here) that app/db/transaction/OpenHelperDelegate extends; the callers use no members of it.
package app.db.transaction

interface OpenHelperCallback
