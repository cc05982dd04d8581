package ps.dogeserverminer.app.models;

/**
 * Response of the transaction calls; the app reads none of its members.
 */
public class Transactions {
}
