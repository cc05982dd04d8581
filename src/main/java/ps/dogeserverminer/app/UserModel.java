package ps.dogeserverminer.app;

/**
 * Response of get_user_updated_v2.php; the app reads none of its members.
 */
public class UserModel {
}
