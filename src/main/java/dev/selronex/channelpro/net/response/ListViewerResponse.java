/*
 * A list of Viewer records plus the lastViewerId string, on top of the base error fields.
 */
package dev.selronex.channelpro.net.response;

import java.util.List;

import unnamed.JsonKey;
import unnamed.Viewer;

public class ListViewerResponse extends BaseResponse {
    @JsonKey("viewers")
    public List<Viewer> viewers;
    @JsonKey("lastViewerId")
    public String lastViewerId;
}
