/*
 * Groups author, metadata and upload body, with generated equality and copy.
 */
package unnamed

data class UploadFileDto(
    val author: AuthorDto,
    val metadata: MetadataDto,
    val upload: UploadBody,
)
