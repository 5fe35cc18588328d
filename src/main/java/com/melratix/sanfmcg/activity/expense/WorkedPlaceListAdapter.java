package com.melratix.sanfmcg.activity.expense;

/**
 * The type of ExpenseEntryActivity's field workedPlaceListAdapter. That field (like the
 * rv_worked_place list it would fill) is declared but never assigned or used, and no other code
 * names this class, so it has no members.
 */
class WorkedPlaceListAdapter {
}
