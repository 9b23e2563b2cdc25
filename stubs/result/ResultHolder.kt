// Stand-in for the image library's result holder (absent here), written from app/mapping/HolderFieldMapper: holds one value.
package result

class ResultHolder(val value: Any?)
