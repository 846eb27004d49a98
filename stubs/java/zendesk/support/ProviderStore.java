// Stand-in for the Zendesk SDK's zendesk.support.ProviderStore (no registry serves the SDK).
package zendesk.support;

public class ProviderStore {
    private final RequestProvider requestProvider;

    ProviderStore(RequestProvider requestProvider) {
        this.requestProvider = requestProvider;
    }

    public RequestProvider requestProvider() {
        return requestProvider;
    }
}
