// Stand-in for the uni-app host app: creates the module and calls its JS method
// for each address given, printing the address with the answer its callback receives.
import com.belbezo.pingnetwork.ping;

public class Host {
    public static void main(String[] args) {
        ping module = new ping();
        for (String ip : args) {
            module.isNetworkOnline(ip, data -> System.out.println(ip + " " + data));
        }
    }
}
