package backend;

/** The backend stand-in's paths for ... (filled by its issue). */
class AccountRoutes {

    private final State state;

    AccountRoutes(State state) {
        this.state = state;
    }

    void register(BackendServer server) {
    }
}
