/*
 * Process-wide singleton holding the AR browser's feature switches, each a plain boolean with a
 * getter and setter. Every switch defaults to on except uiPortrait. ArMotionEventListener reads
 * getUseDataSmoothing on each accelerometer and compass event, so a change takes effect from the
 * next reading.
 */
package com.galnenix.bikevo.lib.places.ar_browser;

public final class AugmentedRealityConfig {
    

    private boolean showRadar = true;
    private boolean showZoomBar = true;
    private boolean uiPortrait = false;
    private boolean useCollisionDetection = true;
    private boolean useDataSmoothing = true;
    /**
     * The field and its setter say "Orientate" while the getter is getUseRadarAutoOrientation; all
     * three refer to this one flag.
     */
    private boolean useRadarAutoOrientate = true;
    private boolean useMarkerAutoRotate = true;

    /**
     * Created eagerly when the class loads; the private constructor means no other code can make
     * another instance.
     */
    public static AugmentedRealityConfig INSTANCE = new AugmentedRealityConfig();

    private AugmentedRealityConfig() {
    }

    public boolean getShowRadar() {

        return showRadar;
    }

    public boolean getShowZoomBar() {

        return showZoomBar;
    }

    public boolean getUiPortrait() {

        return uiPortrait;
    }

    public boolean getUseCollisionDetection() {

        return useCollisionDetection;
    }

    public boolean getUseDataSmoothing() {

        return useDataSmoothing;
    }

    public boolean getUseRadarAutoOrientation() {

        return useRadarAutoOrientate;
    }

    public boolean getUseMarkerAutoRotate() {

        return useMarkerAutoRotate;
    }

    public void setShowRadar(boolean showRadar) {

        this.showRadar = showRadar;
    }

    public void setShowZoomBar(boolean showZoomBar) {

        this.showZoomBar = showZoomBar;
    }

    public void setUiPortrait(boolean uiPortrait) {

        this.uiPortrait = uiPortrait;
    }

    public void setUseCollisionDetection(boolean useCollisionDetection) {

        this.useCollisionDetection = useCollisionDetection;
    }

    /**
     * Setting this to false makes the motion listener copy raw sensor values with no filtering.
     */
    public void setUseDataSmoothing(boolean useDataSmoothing) {

        this.useDataSmoothing = useDataSmoothing;
    }

    public void setUseMarkerAutoRotate(boolean useMarkerAutoRotate) {

        this.useMarkerAutoRotate = useMarkerAutoRotate;
    }

    public void setUseRadarAutoOrientate(boolean useRadarAutoOrientate) {

        this.useRadarAutoOrientate = useRadarAutoOrientate;
    }
}
