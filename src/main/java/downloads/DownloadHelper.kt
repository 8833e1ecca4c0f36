package downloads

/** The download helper under the name the downloads list uses. */
typealias DownloadHelper = storage.DownloadHelper
