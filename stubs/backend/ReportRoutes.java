package backend;

/** The backend stand-in's paths for ... (filled by its issue). */
class ReportRoutes {

    private final State state;

    ReportRoutes(State state) {
        this.state = state;
    }

    void register(BackendServer server) {
    }
}
