package app.transactions;

// Base of the rows of the records list: a date header or a transaction.
public abstract class ListItem {
}
