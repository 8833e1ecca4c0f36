package app.ait

import androidx.media3.extractor.metadata.MetadataInputBuffer
import java.nio.ByteBuffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AitTableParserTest {
  private fun decode(section: ByteArray) =
    AitTableParser().decode(MetadataInputBuffer().apply { data = ByteBuffer.wrap(section) })

  @Test
  fun sectionGivesEntryWithBasePlusPath() {
    val base = "http://tv.example/".toByteArray()
    val path = "app/index.html".toByteArray()
    val transport = byteArrayOf(2, (5 + base.size).toByte(), 0, 3, 0, base.size.toByte()) + base + byteArrayOf(0)
    val location = byteArrayOf(21, path.size.toByte()) + path
    val descriptors = transport + location
    val entry = ByteArray(6) + byteArrayOf(1, 0xF0.toByte(), descriptors.size.toByte()) + descriptors
    val body = ByteArray(9) + entry + ByteArray(4)
    val section = byteArrayOf(0x74, 0xF0.toByte(), body.size.toByte()) + body

    val table = decode(section)!!
    assertEquals(1, table.length())
    val ait = table.get(0) as AitEntry
    assertEquals(1, ait.controlCode)
    assertEquals("http://tv.example/app/index.html", ait.url)
    assertNull(decode(byteArrayOf(0x42) + section.copyOfRange(1, section.size)))
  }
}
