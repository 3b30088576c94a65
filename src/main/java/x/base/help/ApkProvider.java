package x.base.help;

import androidx.core.content.FileProvider;

/**
 * 文件读取提供者
 */
public class ApkProvider extends FileProvider {
}
