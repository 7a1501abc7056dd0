package backend;

/** The backend stand-in's paths for ... (filled by its issue). */
class AepsRoutes {

    private final State state;

    AepsRoutes(State state) {
        this.state = state;
    }

    void register(BackendServer server) {
    }
}
