package backend;

/** The backend stand-in's paths for ... (filled by its issue). */
class MoneyRoutes {

    private final State state;

    MoneyRoutes(State state) {
        this.state = state;
    }

    void register(BackendServer server) {
    }
}
