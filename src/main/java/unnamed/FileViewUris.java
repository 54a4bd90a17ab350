/*
 * Builds the component URI string that opens a file viewer: a single file_view path segment whose
 * parameters come from the course id, the organization flag and the document attribute, with null
 * text sent as empty strings.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DocumentAttribute;
import com.melnofen.mobile.android.bbfoundation.util.FileUtil;

/**
 * 生成文件查看组件的 URI
 */
public abstract class FileViewUris {
    @NonNull
    @VisibleForTesting
    public static String nullToEmpty(String string) {
        // Keeps null out of parameter values; any non-null string, empty included, passes through
        // unchanged.
        return string == null ? "" : string;
    }

    public static abstract class FileViewUriBuilder {
        /**
         * 文件的类型ID
         */
        @VisibleForTesting
        public static final String DOCUMENT_TYPE = String.valueOf(ContentType.DOCUMENT.getValue());

        /**
         * attribute must be non-null because it is dereferenced directly. file_extension is
         * derived from the file name, not from the view URL, and is_organization is sent as the
         * text true or false.
         */
        @NonNull
        /**
         * 创建预览文件的组件路径
         *
         * @param courseId 课程id
         * @param isOrganization 是否是组织
         * @param attribute 文件属性
         * @return 可预览文件的组件 Uri
         */
        public static String buildFileViewUri(final String courseId, boolean isOrganization, @NonNull final DocumentAttribute attribute) {
            //组件唯一标识符构建
            ComponentURI.Builder uri = ComponentURI.obtain();

          //创建新的路径分段并添加
          return uri.append(ComponentURI.PathSegment.obtain("file_view")
                          .parameter("course_id", nullToEmpty(courseId))
                  .parameter("content_id", nullToEmpty(attribute.getContentId()))
                  .parameter("content_type", DOCUMENT_TYPE)
                  .parameter("view_url", nullToEmpty(attribute.getFileUrl()))
                  .parameter("file_name", nullToEmpty(attribute.getFileName()))
                  .parameter("file_extension", nullToEmpty(FileUtil.getFileExtension(attribute.getFileName())))
                  .parameter("title", nullToEmpty(attribute.getTitle()))
                  .parameter("is_organization", String.valueOf(isOrganization))
                  .build()).build();
        }
    }
}
