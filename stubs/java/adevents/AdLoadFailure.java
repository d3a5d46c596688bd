// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): why an ad did not load.
package adevents;

public class AdLoadFailure {
    private final String message;

    public AdLoadFailure(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "AdLoadFailure: " + message;
    }
}
