package backend;

/** The backend stand-in's paths for ... (filled by its issue). */
class UserRoutes {

    private final State state;

    UserRoutes(State state) {
        this.state = state;
    }

    void register(BackendServer server) {
    }
}
