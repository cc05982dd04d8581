/*
 * Serves a single get_transactions.php from a temporary folder and checks that getTransactions,
 * called through NetworkService against the server property, returns a value when blocked on.
 */
package ps.dogeserverminer.app;

import static org.junit.Assert.assertNotNull;

import backend.BackendServer;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 11: the backend api, here one of its RxJava methods. */
@RunWith(RobolectricTestRunner.class)
public class NetworkServiceTest {

    @Test
    public void singleMethodsAreServedAgainstTheServerSetting() throws Exception {
        Path root = Files.createTempDirectory("backend");
        Files.createDirectories(root.resolve("doge_server_mining"));
        // An empty JSON object is enough, since the app reads no member of the response.
        Files.write(root.resolve("doge_server_mining/get_transactions.php"), "{}".getBytes("UTF-8"));
        BackendServer server = new BackendServer(root.toString());
        System.setProperty("server", server.start());
        try {
            // blockingGet waits on the calling thread for the result.
            assertNotNull(NetworkService.getInstance(RuntimeEnvironment.getApplication())
                    .getJSONApi().getTransactions("7").blockingGet());
        } finally {
            server.stop();
        }
    }
}
