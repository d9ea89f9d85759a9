/*
 * Maps a camera project description in XML, rooted at a <project> tag, onto plain Java beans
 * through Simple XML annotations. A Simple serializer reading such a document fills a Project,
 * which holds one optional bean per top-level section: source files and their metadata, stitched
 * and preview outputs, version strings, thumbnail, gyro data and offsets. Every leaf value is kept
 * as a String and every annotated element or attribute is optional, so missing parts stay null.
 * Callers must null-check each getter and parse numbers themselves. The classes hold no logic
 * beyond reading and writing their fields.
 */
package com.melsatra.prosdk.camera.model;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * strict=false makes the serializer skip tags and attributes in the XML that have no matching
 * field here. A project file carrying extra sections therefore still loads instead of failing to
 * parse.
 */
@Root(name = "project", strict = false)
public class Project {

    /**
     * Each top-level section is required=false, so a missing tag leaves its field null rather than
     * aborting the read. A project with only an <origin> section still loads, with the other five
     * getters returning null.
     */
    @Element(name = "offset", required = false)
    private OffsetBean offset;
    @Element(name = "origin", required = false)
    private OriginBean origin;
    @Element(name = "stitching", required = false)
    private StitchingBean stitching;
    @Element(name = "version", required = false)
    private VersionBean version;
    @Element(name = "thumbnail", required = false)
    private ThumbnailBean thumbnail;
    /**
     * Unlike most sections, the gyro bean mixes an attribute with child elements; see GyroBean for
     * how each part is read.
     */
    @Element(name = "gyro", required = false)
    private GyroBean gyro;

    public OffsetBean getOffset() {
        return offset;
    }

    public void setOffset(OffsetBean offset) {
        this.offset = offset;
    }

    public OriginBean getOrigin() {
        return origin;
    }

    public void setOrigin(OriginBean origin) {
        this.origin = origin;
    }

    public StitchingBean getStitching() {
        return stitching;
    }

    public void setStitching(StitchingBean stitching) {
        this.stitching = stitching;
    }

    public VersionBean getVersion() {
        return version;
    }

    public void setVersion(VersionBean version) {
        this.version = version;
    }

    public ThumbnailBean getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(ThumbnailBean thumbnail) {
        this.thumbnail = thumbnail;
    }

    public GyroBean getGyro() {
        return gyro;
    }

    public void setGyro(GyroBean gyro) {
        this.gyro = gyro;
    }

    /**
     * src, width and height are attributes on the <thumbnail> tag itself, not child elements. The
     * dimensions stay strings, so a width of "1920" must be parsed before any arithmetic.
     */
    public static class ThumbnailBean {
        @Attribute(name = "src", required = false)
        private String src;
        @Attribute(name = "width", required = false)
        private String width;
        @Attribute(name = "height", required = false)
        private String height;

        public String getSrc() {
            return src;
        }

        public void setSrc(String src) {
            this.src = src;
        }

        public String getWidth() {
            return width;
        }

        public void setWidth(String width) {
            this.width = width;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }


    }

    /**
     * Both values are attributes of the <version> tag. They are stored as raw text with no format
     * check.
     */
    public static class VersionBean {
        @Attribute(name = "camerad", required = false)
        private String camerad;
        @Attribute(name = "module", required = false)
        private String module;

        public String getCamerad() {
            return camerad;
        }

        public void setCamerad(String camerad) {
            this.camerad = camerad;
        }

        public String getModule() {
            return module;
        }

        public void setModule(String module) {
            this.module = module;
        }
    }

    /**
     * Groups the two child tags of <stitching>, the full stitched output and its preview. Either
     * may be absent, and its getter then returns null.
     */
    public static class StitchingBean {
        @Element(name = "file_stitching", required = false)
        private FileStitching file_stitching;
        @Element(name = "file_preview", required = false)
        private FilePreview file_preview;

        public FilePreview getFile_preview() {
            return file_preview;
        }

        public void setFile_preview(FilePreview file_preview) {
            this.file_preview = file_preview;
        }

        public FileStitching getFile_stitching() {
            return file_stitching;
        }

        public void setFile_stitching(FileStitching file_stitching) {
            this.file_stitching = file_stitching;
        }

        /**
         * These are attributes of <file_stitching>. framerate and bitrate are left unparsed, so a
         * value like "29.97" keeps its exact text and the caller picks the numeric type.
         */
        public static class FileStitching {
            @Attribute(name = "src", required = false)
            private String src;
            @Attribute(name = "width", required = false)
            private String width;
            @Attribute(name = "height", required = false)
            private String height;
            @Attribute(name = "framerate", required = false)
            private String framerate;
            @Attribute(name = "bitrate", required = false)
            private String bitrate;

            public String getSrc() {
                return src;
            }

            public void setSrc(String src) {
                this.src = src;
            }

            public String getWidth() {
                return width;
            }

            public void setWidth(String width) {
                this.width = width;
            }

            public String getHeight() {
                return height;
            }

            public void setHeight(String height) {
                this.height = height;
            }

            public String getFramerate() {
                return framerate;
            }

            public void setFramerate(String framerate) {
                this.framerate = framerate;
            }

            public String getBitrate() {
                return bitrate;
            }

            public void setBitrate(String bitrate) {
                this.bitrate = bitrate;
            }
        }

        /**
         * Only the src attribute of <file_preview> is mapped.
         */
        public static class FilePreview {
            @Attribute(name = "src", required = false)
            private String src;

            public String getSrc() {
                return src;
            }

            public void setSrc(String src) {
                this.src = src;
            }
        }
    }

    public static class OriginBean {
        @ElementList(inline = true, type = String.class, entry = "file", required = false)
        private List<String> files;

        @ElementList(name = "filegroup", entry = "file", required = false)
        private ArrayList<String> filegroup;

        @Element(name = "metadata", required = false)
        private MetaData metadata;

        public MetaData getMetadata() {
            return metadata;
        }

        public void setMetadata(MetaData metadata) {
            this.metadata = metadata;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made through it alter this bean.
         */
        public ArrayList<String> getFilegroup() {
            return filegroup;
        }

        public void setFilegroup(ArrayList<String> filegroup) {
            this.filegroup = filegroup;
        }

        public List<String> getFiles() {
            return files;
        }

        public void setFiles(List<String> files) {
            this.files = files;
        }

        /**
         * Describes the source media through attributes on <metadata>. spatialAudio is the one
         * field here whose Java name differs from its XML attribute, spatial_audio.
         */
        public static class MetaData {
            @Attribute(name = "width", required = false)
            private String width;
            @Attribute(name = "height", required = false)
            private String height;
            @Attribute(name = "mime", required = false)
            private String mime;
            @Attribute(name = "type", required = false)
            private String type;
            @Attribute(name = "framerate", required = false)
            private String framerate;
            @Attribute(name = "bitrate", required = false)
            private String bitrate;
            @Attribute(name = "spatial_audio", required = false)
            private String spatialAudio;
            @Attribute(name = "count", required = false)
            private String count;

            public String getWidth() {
                return width;
            }

            public void setWidth(String width) {
                this.width = width;
            }

            public String getHeight() {
                return height;
            }

            public void setHeight(String height) {
                this.height = height;
            }

            public String getMime() {
                return mime;
            }

            public void setMime(String mime) {
                this.mime = mime;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getFramerate() {
                return framerate;
            }

            public void setFramerate(String framerate) {
                this.framerate = framerate;
            }

            public String getBitrate() {
                return bitrate;
            }

            public void setBitrate(String bitrate) {
                this.bitrate = bitrate;
            }

            public String getSpatialAudio() {
                return spatialAudio;
            }

            public void setSpatialAudio(String spatialAudio) {
                this.spatialAudio = spatialAudio;
            }

            /**
             * count has a getter but no setter in this class. Its value comes in through the
             * annotated field when the XML is read, and outside code can only read it.
             */
            public String getCount() {
                return count;
            }
        }
    }

    /**
     * Holds four offset strings named for 4:3 and 16:9 panoramas and for the left and right 3D
     * views. Each getter returns whatever its setter last stored, or null until one is called.
     */
    public static class OffsetBean {
        private String pano_4_3;
        private String pano_16_9;
        private String left_3d;
        private String right_3d;

        public String getPano_4_3() {
            return pano_4_3;
        }

        public void setPano_4_3(String pano_4_3) {
            this.pano_4_3 = pano_4_3;
        }

        public String getPano_16_9() {
            return pano_16_9;
        }

        public void setPano_16_9(String pano_16_9) {
            this.pano_16_9 = pano_16_9;
        }

        public String getLeft_3d() {
            return left_3d;
        }

        public void setLeft_3d(String left_3d) {
            this.left_3d = left_3d;
        }

        public String getRight_3d() {
            return right_3d;
        }

        public void setRight_3d(String right_3d) {
            this.right_3d = right_3d;
        }
    }

    /**
     * version is an attribute of the <gyro> tag, while calibration, file and start_ts are child
     * elements. file and start_ts take the text content of their tags, so a start timestamp
     * arrives as a string the caller must parse.
     */
    public static class GyroBean {

        @Attribute(name = "version", required = false)
        private String version;

        @Element(name = "calibration", required = false)
        private CalibrationBean calibration;
        @Element(name = "file", required = false)
        private String file;
        @Element(name = "start_ts", required = false)
        private String start_ts;

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public CalibrationBean getCalibration() {
            return calibration;
        }

        public void setCalibration(CalibrationBean calibration) {
            this.calibration = calibration;
        }

        public String getFile() {
            return file;
        }

        public void setFile(String file) {
            this.file = file;
        }

        public String getStart_ts() {
            return start_ts;
        }

        public void setStart_ts(String start_ts) {
            this.start_ts = start_ts;
        }

        /**
         * Each gravity component is the text of its own child tag under <calibration>. For
         * example, <gravity_x>0.01</gravity_x> is read as the string "0.01", and an absent tag
         * leaves that component null.
         */
        public static class CalibrationBean {
            @Element(name = "gravity_x", required = false)
            private String gravity_x;
            @Element(name = "gravity_y", required = false)
            private String gravity_y;
            @Element(name = "gravity_z", required = false)
            private String gravity_z;

            public String getGravity_x() {
                return gravity_x;
            }

            public void setGravity_x(String gravity_x) {
                this.gravity_x = gravity_x;
            }

            public String getGravity_y() {
                return gravity_y;
            }

            public void setGravity_y(String gravity_y) {
                this.gravity_y = gravity_y;
            }

            public String getGravity_z() {
                return gravity_z;
            }

            public void setGravity_z(String gravity_z) {
                this.gravity_z = gravity_z;
            }
        }
    }
}
