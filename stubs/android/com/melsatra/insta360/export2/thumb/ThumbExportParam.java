// Stand-in for the camera maker's panorama render/player SDK (no source here, not served): only the members this app calls.
package com.melsatra.insta360.export2.thumb;

public class ThumbExportParam {

    int sourceWidth;
    int sourceHeight;
    int targetW;
    int targetH;
    boolean isPanoOutPut;
    String outputUrl;
    String[] inputUrl;
    boolean needStitch;
    int fov;
    int distance;
    long timeStamp;

    public static class Builder {

        private final ThumbExportParam mParam = new ThumbExportParam();

        public Builder setSourceWidth(int sourceWidth) {
            mParam.sourceWidth = sourceWidth;
            return this;
        }

        public Builder setSourceHeight(int sourceHeight) {
            mParam.sourceHeight = sourceHeight;
            return this;
        }

        public Builder setTargetW(int targetW) {
            mParam.targetW = targetW;
            return this;
        }

        public Builder setTargetH(int targetH) {
            mParam.targetH = targetH;
            return this;
        }

        public Builder setIsPanoOutPut(boolean isPanoOutPut) {
            mParam.isPanoOutPut = isPanoOutPut;
            return this;
        }

        public Builder setOutputUrl(String outputUrl) {
            mParam.outputUrl = outputUrl;
            return this;
        }

        public Builder setInputUrl(String[] inputUrl) {
            mParam.inputUrl = inputUrl;
            return this;
        }

        public Builder setNeedStitch(boolean needStitch) {
            mParam.needStitch = needStitch;
            return this;
        }

        public Builder setFov(int fov) {
            mParam.fov = fov;
            return this;
        }

        public Builder setDistance(int distance) {
            mParam.distance = distance;
            return this;
        }

        public Builder setTimeStamp(long timeStamp) {
            mParam.timeStamp = timeStamp;
            return this;
        }

        public ThumbExportParam build() {
            return mParam;
        }
    }
}
