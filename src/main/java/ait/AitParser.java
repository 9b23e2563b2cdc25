/*
 * Decodes a table 0x74 section into AIT entries by walking it with a bit reader. It skips the
 * header and the common descriptors, then reads each application's control code and scans that
 * application's descriptors for a URL base and a name. An entry is kept only when both were found,
 * joined as URL followed by name. A section that yields no entries returns null.
 */
package ait;

import metadata.DecodeContext;
import metadata.Section;
import metadata.SectionParser;

import i8.d_2;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import bitstream.BitReader;

/**
 * Parser for application information table (AIT) sections.
 */
@Deprecated
public final class AitParser extends SectionParser {

  @Override
  public final Section parse(DecodeContext context, ByteBuffer sectionData) {
    int tableId = sectionData.get() & 0xFF;
    if (tableId != 0x74) {
      return null; // Not an AIT section.
    }

    BitReader data = new BitReader(sectionData.array(), sectionData.limit());
    data.skipBits(12); // table_id(8), section_syntax_indicator(1), reserved_future_use(1), reserved(2)
    int sectionLength = data.readBits(12);
    // position() counts bytes, as its use with seek(x * 8) shows, so the end is the byte just
    // after section_length minus the 4 CRC bytes; for example, section_length 100 read ending at
    // byte 3 gives an end of 99.
    int sectionDataEnd = data.position() + sectionLength - 4; // excludes the 4-byte CRC
    data.skipBits(44); // test_application_flag(1), application_type(15), version_number(5), current_next_indicator(1), section_number(8), last_section_number(8), reserved_future_use(4)
    int commonDescriptorsLength = data.readBits(12);
    data.skipBytes(commonDescriptorsLength);
    data.skipBits(16); // reserved_future_use(4), application_loop_length(12)
    List<AitEntry> result = new ArrayList();
    while (data.position() < sectionDataEnd) {
      data.skipBits(48); // organization_id(32), application_id(16)
      int applicationControlCode = data.readBits(8);
      data.skipBits(4); // reserved(4)
      int applicationDescriptorsLength = data.readBits(12);
      int applicationDescriptorsEnd = data.position() + applicationDescriptorsLength;
      String url = null;
      String urn = null;
      while (data.position() < applicationDescriptorsEnd) {
        int descriptorTag = data.readBits(8);
        int descriptorLength = data.readBits(8);
        int descriptorEnd = data.position() + descriptorLength;
        if (descriptorTag == 0x02) { // transport_protocol_descriptor
          int transportProtocolLabel = data.readBits(16);
          data.skipBits(8);
          // Only label 0x0003 is parsed for URLs. If several URL bases follow, the last one read
          // wins, and extension strings are skipped.
          if (transportProtocolLabel == 0x0003) {
            while (data.position() < descriptorEnd) {
              int urlBaseLength = data.readBits(8);
              byte[] bytes = new byte[urlBaseLength];
              data.readBytes(urlBaseLength, bytes);
              url = new String(bytes, d_2.a);
              int urlExtensionCount = data.readBits(8);
              for (int i = 0; i < urlExtensionCount; i++) {
                int urlExtensionLength = data.readBits(8);
                data.skipBytes(urlExtensionLength);
              }
            }
          }
        } else if (descriptorTag == 0x15) { // application_name_descriptor
          byte[] bytes = new byte[descriptorLength];
          data.readBytes(descriptorLength, bytes);
          urn = new String(bytes, d_2.a);
        }
        // Seeking to the recorded end skips unknown tags and any bytes a descriptor did not
        // consume. seek takes a bit offset, hence the factor of 8.
        data.seek(descriptorEnd * 8);
      }
      data.seek(applicationDescriptorsEnd * 8);
      // url and urn are reset for each application, so one application's name is never joined to
      // another's URL.
      if (url != null && urn != null) {
        result.add(new AitEntry(applicationControlCode, url + urn));
      }
    }
    return !result.isEmpty() ? new Section(result) : null;
  }
}
